package com.torlanix.data.model.login;

/**
 * Reply of the login, register and verify calls.
 */
public class LoginReturnCode {

    public String ReturnCode;
    public String Message;
    /** On a successful login, the member's uauth cookie. */
    public String Data;
}
