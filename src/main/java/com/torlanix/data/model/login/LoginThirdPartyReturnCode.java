/*
 * Holds the return code and message of a third-party call; API0001 means success to its callers.
 */
package com.torlanix.data.model.login;

/**
 * Reply of the third-party member register-status calls.
 */
public class LoginThirdPartyReturnCode {

    public String ReturnCode;
    public String Message;
}
