/*
 * View contract for login screens: text display, notices, page navigation and closing.
 */
package app.common;

public interface LoginView extends BaseView {

    void text(String text);

    void showNotice(String message, boolean isBack);

    void showNotice(String message);

    void openPage(String path, NavigationType type);

    void finishView();
}
