/*
 * View contract for showing title, body, hint and label text.
 */
package app.common;

public interface TitleBodyView extends BaseView {

    void showTitle(String string);

    void showBody(String string);

    void showHint(String string);

    void showLabel(String label);
}
