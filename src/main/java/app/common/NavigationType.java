/*
 * Only these two constants exist; callers choose between Push and Replace.
 */
package app.common;

/**
 * How LoginView.openPage opens a page: over the current screen, or in its place.
 */
public enum NavigationType {
    Push,
    Replace
}
