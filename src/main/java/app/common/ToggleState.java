/*
 * Contract for an expandable panel: setExpanded sets the state and isExpanded reads it back.
 */
package app.common;

/**
 * Whether a collapsible panel is expanded; a toggle shows and changes it.
 */
public interface ToggleState {
    void setExpanded(boolean expanded);

    boolean isExpanded();
}
