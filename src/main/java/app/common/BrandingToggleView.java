/*
 * Builds and drives an expandable banner. createView inflates the layout, tints the check box,
 * paints the optional label backgrounds and wires click listeners. toggleBranding and
 * applyToggleState then show or hide contentPanel and the handle. Expanding slides contentPanel
 * and detailPanel down from one content height above, and animateCollapse slides them back up. A
 * listener attached to each animator set receives its events. The check box is kept checked
 * whenever the content is not visible.
 */
package app.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * View holder that encapsulates collapse behavior and label visibility toggling.
 */
public final class BrandingToggleView
{
    public BrandingData handle;
    public View detailPanel;
    /**
     * contentPanel, detailPanel and handle are never assigned in this class, so callers must set
     * them before toggleBranding, applyToggleState or animateCollapse, all of which dereference
     * them.
     */
    public View contentPanel;
    public LayoutInflater inflater;
    public TextView primaryLabel;
    public TextView secondaryLabel;
    public CheckBox toggleCheckBox;
    public View rootView;
    public boolean primaryVisible = false;
    public boolean secondaryVisible = false;

    /**
     * Acts only while the check box is visible. It disables the check box and root view so that
     * further taps do nothing during the animation; neither is re-enabled in this method. Visible
     * content is collapsed and the handle hidden. Otherwise the content is shown, both panels
     * slide down and the handle becomes visible.
     */
    static void toggleBranding(BrandingToggleView banner) {
        Analytics.sendEvent("ui_action", "branding", "\u54c1\u724c\u8b58\u5225_\u958b\u95dc");
        if (banner.toggleCheckBox.getVisibility() == View.VISIBLE) {
            banner.toggleCheckBox.setEnabled(false);
            banner.rootView.setEnabled(false);
            if (banner.contentPanel.getVisibility() == View.VISIBLE) {
                banner.animateCollapse();
                banner.handle.setVisibility(View.INVISIBLE);
                banner.handle.setIsHandle(false);
                return;
            }
            banner.contentPanel.setVisibility(View.VISIBLE);
            // Starting at minus the content height puts the panel just above its resting place.
            // For a 240-pixel panel it moves from -240 to 0. The detail panel uses the same
            // distance so that the two stay aligned.
            ObjectAnimator slideContent = ObjectAnimator.ofFloat(banner.contentPanel, "translationY", -banner.contentPanel.getHeight(), 0);
            slideContent.setDuration(395);
            ObjectAnimator slideDetail = ObjectAnimator.ofFloat(banner.detailPanel, "translationY", -banner.contentPanel.getHeight(), 0);
            slideDetail.setDuration(400);
            AnimatorSet slideDown = new AnimatorSet();
            slideDown.playTogether(slideContent, slideDetail);
            slideDown.start();

            slideDown.addListener(new AnimatorEnableListener(banner));
            banner.handle.setVisibility(View.VISIBLE);
            banner.handle.setIsHandle(true);
        }
    }

    /**
     * The layout is inflated with the application context and no parent, so the root's layout
     * params are not taken from a container. The second argument is never read.
     */
    public final View createView(int layout, int unused) {
        inflater = LayoutInflater.from(ShopApplication.getInstance());
        rootView = inflater.inflate(layout, null);

        toggleCheckBox = (CheckBox) rootView.findViewById(R.id.expand_switcher);
        Context context = toggleCheckBox.getContext();
        Drawable drawable = ButtonTintHelper.tint(context, R.drawable.btn_checkbox, -1, -1);
        toggleCheckBox.setButtonDrawable(drawable);
        toggleCheckBox.setOnClickListener(new BrandingClickListener(this));

        primaryLabel = (TextView) rootView.findViewById(R.id.primary_label);
        // Each label is optional in the layout, and its layered background is built only when the
        // view exists.
        if (primaryLabel != null) {
            LayerDrawable background = (LayerDrawable) rootView.getResources().getDrawable(R.drawable.bg_label_white);
            GradientDrawable mainBg = (GradientDrawable) background.findDrawableByLayerId(R.id.main_bg);
            GradientDrawable scanlineBg = (GradientDrawable) background.findDrawableByLayerId(R.id.scanline_bg);
            // These are opaque ARGB colors: white for the main layer and a red tone for the
            // scanline layer.
            mainBg.setColor(0xFFFFFFFF);
            scanlineBg.setColor(0xFFFF2750);

            primaryLabel.setBackgroundDrawable(background);
        }

        secondaryLabel = (TextView) rootView.findViewById(R.id.secondary_label);
        if (secondaryLabel != null) {
            LayerDrawable layers = (LayerDrawable) rootView.getResources().getDrawable(R.drawable.bg_secondary_label);
            GradientDrawable background = (GradientDrawable) layers.findDrawableByLayerId(R.id.secondary_bg);
            background.setColor(0xFFFFFFFF);

            secondaryLabel.setBackgroundDrawable(layers);
        }

        rootView.setOnClickListener(new ItemClickListener(this));

        // Right after creation contentPanel is still null, so the check box starts out checked.
        updateCheckState();

        return rootView;
    }

    /**
     * Checked means collapsed. The box is unchecked only when contentPanel exists and is VISIBLE.
     * A null panel, or one that is INVISIBLE or GONE, leaves it checked.
     */
    private void updateCheckState() {
        if (toggleCheckBox != null) {
            boolean expanded;

            if (contentPanel != null && contentPanel.getVisibility() == View.VISIBLE) {
                expanded = true;
            } else {
                expanded = false;
            }

            if (expanded) {
                toggleCheckBox.setChecked(false);
            } else {
                toggleCheckBox.setChecked(true);
            }
        }
    }

    /**
     * primaryLabel gets the given visibility only when secondaryVisible is set, and secondaryLabel
     * only when primaryVisible is set. Otherwise each is GONE. A label missing from the layout
     * is skipped.
     */
    public final void setLabelVisibility(int visibility) {
        if (primaryLabel != null) {
            if (secondaryVisible) {
                primaryLabel.setVisibility(visibility);
            } else {
                primaryLabel.setVisibility(View.GONE);
            }
        }

        if (secondaryLabel != null) {
            if (primaryVisible) {
                secondaryLabel.setVisibility(visibility);
            } else {
                secondaryLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When state reports not expanded, the content and handle are shown and state is marked
     * expanded. Otherwise the content is hidden, a layout-change listener is added to the panel
     * and the handle is removed; state is not written in that branch.
     */
    public final void applyToggleState(ToggleState state) {
        if (!state.isExpanded()) {
            contentPanel.setVisibility(View.VISIBLE);
            handle.setVisibility(View.VISIBLE);
            state.setExpanded(true);
        } else {
            // INVISIBLE, unlike GONE, keeps the panel's measured height, which the slide
            // animations use as their distance.
            contentPanel.setVisibility(View.INVISIBLE);
            contentPanel.addOnLayoutChangeListener(new BannerLayoutListener(this));

            handle.setVisibility(View.GONE);
        }

        updateCheckState();
    }

    /**
     * Slides both panels up by the content height, for example from 0 to -240. The timings are
     * swapped relative to expanding: the content takes 400 ms and the detail 395 ms. Visibility is
     * not changed here.
     */
    public final void animateCollapse() {
        ObjectAnimator slideContent = ObjectAnimator.ofFloat(contentPanel, "translationY", 0, -contentPanel.getHeight());
        slideContent.setDuration(400);
        ObjectAnimator slideDetail = ObjectAnimator.ofFloat(detailPanel, "translationY", 0, -contentPanel.getHeight());
        slideDetail.setDuration(395);
        AnimatorSet slideToTop = new AnimatorSet();
        slideToTop.playTogether(slideContent, slideDetail);
        slideToTop.start();

        slideToTop.addListener(new HideBannerAnimatorListener(this));
    }
}
