/*
 * Turns a view click into a call to ClickableItem.handleClick with the item given at construction.
 */
package app.common;

import android.view.View;

final class ClickForwarder implements View.OnClickListener
{
    private ClickableItem owner;

    ClickForwarder(ClickableItem owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        ClickableItem.handleClick(owner);
    }
}
