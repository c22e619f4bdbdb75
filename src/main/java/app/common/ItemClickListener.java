/*
 * Forwards every tap on the banner view to BrandingToggleView.toggleBranding.
 */
package app.common;

import android.view.View;

/**
 * A tap on the banner: toggles it.
 */
final class ItemClickListener implements View.OnClickListener {

    private final BrandingToggleView banner;

    ItemClickListener(BrandingToggleView banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        BrandingToggleView.toggleBranding(banner);
    }
}
