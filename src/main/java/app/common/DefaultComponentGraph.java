package app.common;

/**
 * The component graph of the running app.
 */
public class DefaultComponentGraph implements ComponentGraph {
}
