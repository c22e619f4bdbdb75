package app.common;

/**
 * A boolean state that a toggle shows and changes.
 */
public interface ToggleState {
    void setFlag(boolean data);

    boolean isFlag();
}
