/*
 * A single instance, created when the class loads and handed out by getInstance.
 */
package app.common;

public class DialogManager {

    private static final DialogManager INSTANCE = new DialogManager();

    public static DialogManager getInstance() {
        return INSTANCE;
    }
}
