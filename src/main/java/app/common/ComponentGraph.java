package app.common;

/**
 * The app's graph of shared components.
 */
public interface ComponentGraph {
}
