/*
 * Holds the picked property name and a clicked flag. The setters only store values, so callers run
 * notifyChanged afterwards for the observer to act.
 */
package app.common;

/**
 * The property (SKU) picked in the SKU picker; notifyChanged tells the picker.
 */
public class PropState {

    String propName;
    boolean clicked;
    private final Runnable observer;

    public PropState(Runnable observer) {
        this.observer = observer;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void notifyChanged() {
        // Runs the observer given at construction, on the caller's thread.
        observer.run();
    }
}
