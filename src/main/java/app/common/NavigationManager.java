/*
 * Holds one eagerly created NavigationManager that every getInstance caller shares.
 */
package app.common;

public class NavigationManager {

    private static final NavigationManager INSTANCE = new NavigationManager();

    public static NavigationManager getInstance() {
        return INSTANCE;
    }
}
