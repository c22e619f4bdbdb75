package app.common;

import android.view.View;

/**
 * The banner's checkbox: toggles the banner.
 */
final class BrandingClickListener implements View.OnClickListener {

    private final BrandingToggleView view;

    BrandingClickListener(BrandingToggleView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        BrandingToggleView.toggleBranding(view);
    }
}
