/*
 * Unchecked exception that carries the cause together with the request and response objects of the
 * failing API call.
 */
package app.common;

/**
 * A failed API call, with the request and the response it failed on.
 */
public class ApiException extends RuntimeException {

    public final Object request;
    public final Object response;

    public ApiException(Throwable cause, Object request, Object response) {
        super(cause);
        this.request = request;
        this.response = response;
    }
}
