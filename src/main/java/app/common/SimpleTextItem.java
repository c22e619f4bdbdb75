/*
 * Grid item showing one text fixed at construction. It reports view type 0, span size 1, an empty
 * subtext, a null action and a disabled state, so it works as a non-interactive cell.
 */
package app.common;

import android.support.annotation.NonNull;

public final class SimpleTextItem implements GridItem {

    private String text;

    public SimpleTextItem(final @NonNull String text) {
        this.text = text;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final void setText(final String text) {

    }

    @Override
    public final String getSubText() {
        return "";
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void setEnabled(final boolean enabled) {

    }

    @Override
    public final Runnable getAction() {
        // Callers must handle the null action when this item is activated.
        return null;
    }

    @Override
    public final int getSpanSize() {
        return 1;
    }
}
