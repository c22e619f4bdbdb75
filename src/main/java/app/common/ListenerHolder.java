/*
 * Holds an active flag, initially false, and a one-method Callback interface.
 */
package app.common;

public final class ListenerHolder {
    boolean active = false;

    interface Callback {
        void onAction();
    }

}
