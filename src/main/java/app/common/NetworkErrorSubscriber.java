package app.common;

/**
 * Base of the subscribers that take any reply type and show network errors as BaseSubscriber does.
 */
public abstract class NetworkErrorSubscriber extends BaseSubscriber<Object> {
}
