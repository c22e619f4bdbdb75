/*
 * On any click, passes the banner it was built with to the static
 * BrandingToggleView.toggleBranding; the clicked view itself is not used.
 */
package app.common;

import android.view.View;

/**
 * The banner's checkbox: toggles the banner.
 */
final class BrandingClickListener implements View.OnClickListener {

    private final BrandingToggleView banner;

    BrandingClickListener(BrandingToggleView banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        BrandingToggleView.toggleBranding(banner);
    }
}
