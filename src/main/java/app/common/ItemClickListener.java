package app.common;

import android.view.View;

/**
 * A tap on the banner: toggles it.
 */
final class ItemClickListener implements View.OnClickListener {

    private final BrandingToggleView view;

    ItemClickListener(BrandingToggleView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        BrandingToggleView.toggleBranding(view);
    }
}
