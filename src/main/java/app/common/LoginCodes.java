/*
 * Constants for comparing a login reply's ReturnCode. The private constructor keeps the class from
 * being instantiated.
 */
package app.common;

/**
 * Reply codes of the member and third-party logins.
 */
final class LoginCodes {

    /** Signed in; the reply's Data is the member's uauth cookie. */
    static final String CODE_LOGIN = "API0001";
    /** The account signs in with its third-party (Facebook) login, not a password. */
    static final String CODE_THIRD_PARTY = "API3043";
    /** The third-party account still has to be bound to a cell phone. */
    static final String CODE_THIRD_PARTY_BIND = "API3046";

    private LoginCodes() {
    }
}
