package app.common;

/**
 * Return codes of the web API; toString() and name() give the code the server sends.
 */
public enum ApiReturnCode {
    /** Success. */
    API0001,
    /** Not enough stock for the quantity asked. */
    API5102
}
