/*
 * Callback run once a cart request has been answered.
 */
package app.common;

/**
 * What runs once a cart request has been answered.
 */
public interface ActionCallback {
    void execute();
}
