package com.torlanix.data.model.login;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Reply of the login, register and verify calls. On a successful login, Data is the member's uauth
 * cookie.
 */
public class LoginReturnCode extends ReturnCode {
}
