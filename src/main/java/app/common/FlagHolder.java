package app.common;

// Singleton
public class FlagHolder implements ToggleState {
    /**
     * volatile is needed for the double-checked lock in getInstance to publish a fully constructed
     * instance.
     */
    private static volatile FlagHolder instance;
    private boolean expanded = false;

    public static FlagHolder getInstance() {
        if (instance == null) {
            synchronized (FlagHolder.class) {
                if (instance == null) {
                    instance = new FlagHolder();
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
