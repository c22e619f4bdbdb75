package app.common;

/**
 * Return codes of the API replies; toString gives the code as the server sends it.
 */
public enum ApiReturnCode {
    API0001
}
