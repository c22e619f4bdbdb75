/*
 * Anything that can supply the shared ComponentGraph implements this single getter.
 */
package app.common;

/**
 * Hands out the app's component graph.
 */
public interface ComponentProvider {
    ComponentGraph getComponentGraph();
}
