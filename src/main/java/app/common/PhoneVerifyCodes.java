/*
 * Holds the reply codes as string constants, so callers compare a reply's return code against a
 * name instead of a literal.
 */
package app.common;

/**
 * Reply codes of the third-party phone register request (createThirdpartyMemberRegisterRequest).
 */
final class PhoneVerifyCodes {

    /** A code was sent to a new member's phone. */
    static final String REGISTER = "API0001";
    /** The phone belongs to a member; a code was sent to bind the account to it. */
    static final String REGISTER_EXISTING = "API3052";
    /** The phone number or the third-party sign-in is not valid. */
    static final String INVALID = "API3053";
    /** The third-party account is bound already. */
    static final String REDIRECT = "API3054";
    /** Nothing was sent; the message tells why. */
    static final String NOTICE = "API3055";

    /**
     * The private constructor keeps the holder from being instantiated, so only its static fields
     * are read.
     */
    private PhoneVerifyCodes() {
    }
}
