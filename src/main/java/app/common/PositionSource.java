/*
 * Reports a change of choice as two calls in a fixed order: first the old position is cleared,
 * then the new one is selected.
 */
package app.common;

/**
 * Tells its listener when a position is chosen, after clearing the one chosen before.
 */
final class PositionSource {

    interface Listener {
        void onPositionSelected(int position);

        void onPositionCleared(int position);
    }

    Listener listener;

    void select(int previous, int position) {
        // listener must be set before select is called, or this line throws a
        // NullPointerException.
        listener.onPositionCleared(previous);
        listener.onPositionSelected(position);
    }
}
