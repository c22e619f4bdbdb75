/*
 * bind lets the base holder bind first, then sets the title from the item's template data.
 */
package app.common;

import android.view.View;
import android.widget.TextView;

/**
 * The hero row (1001): a large image and the template's title.
 */
public class HeroBannerHolder extends SectionViewHolder {

    private final TextView titleView;

    public HeroBannerHolder(View view, OnSectionItemClickListener listener) {
        super(view, listener);
        titleView = (TextView) view.findViewById(R.id.home_hero_title);
    }

    @Override
    public void bind(SectionItem item) {
        super.bind(item);
        // The cast requires a HeroSectionItem, and the title comes from templateData, not from the
        // content.
        titleView.setText(((HeroSectionItem) item).templateData.Title);
    }
}
