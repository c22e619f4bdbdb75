/*
 * One expanded flag, starting false, shared by every caller through the lazily created instance.
 */
package app.common;

// Singleton
public class BrandingExpandState implements ToggleState {
    /**
     * volatile is needed for the double-checked lock in getInstance to publish a fully constructed
     * instance.
     */
    private static volatile BrandingExpandState instance;
    private boolean expanded = false;

    public static BrandingExpandState getInstance() {
        // The outer check avoids locking once the instance exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (BrandingExpandState.class) {
                if (instance == null) {
                    instance = new BrandingExpandState();
                }
            }
        }

        return instance;
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final boolean isExpanded() {
        return expanded;
    }

}
