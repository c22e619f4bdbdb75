/*
 * A single callback that a menu row invokes when it is chosen.
 */
package app.common;

/**
 * What a menu row does when chosen.
 */
public interface MenuAction {
    void run();
}
