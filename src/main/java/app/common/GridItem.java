/*
 * Text and enabled state can be read and written, while view type, subtext, action and span are
 * read only.
 */
package app.common;

/**
 * A row of a grid or list: view type, texts, enabled state, the action it runs and its span.
 */
public interface GridItem {

    int getViewType();

    String getText();

    void setText(String text);

    String getSubText();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    Runnable getAction();

    int getSpanSize();
}
