package app.common;

/**
 * Return codes of the web API replies.
 */
public enum ApiResultCode {
    /** Success. */
    API0001
}
