package app.common;

import android.view.View;

/**
 * A {@link View.OnClickListener} that hands the tag of an unselected view to the prop state.
 */
public final class TagClickListener implements View.OnClickListener {

    private ClickHandler handler;
    private PropState propState;

    TagClickListener(ClickHandler handler, PropState propState) {
        this.handler = handler;
        this.propState = propState;
    }

    @Override
    public final void onClick(View v) {
        boolean newClick = !v.isSelected();
        // Only a click on an unselected view is forwarded; clicking the already selected view
        // changes nothing.
        if (!newClick) {
            return;
        }

        // The tag must be set on every view using this listener, or this line throws
        // NullPointerException.
        String propName = v.getTag().toString();

        // broadcast event to listener
        propState.setPropName(propName);
        // Always true here, since unselected views returned early.
        propState.setClicked(newClick);
        propState.notifyChanged();
    }

}
