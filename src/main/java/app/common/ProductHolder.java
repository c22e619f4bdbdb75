/*
 * Binds a template item to a row whose whole view is the ImageView. The base holder binds the item
 * first, then the template's title becomes the image's content description.
 */
package app.common;

import android.widget.ImageView;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * A product row (1003; also the base of the image module rows): the template's image, described
 * by its title.
 */
public class ProductHolder extends SectionViewHolder {

    private final ImageView imageView;

    public ProductHolder(ImageView view, OnSectionItemClickListener listener) {
        super(view, listener);
        imageView = view;
    }

    @Override
    public void bind(SectionItem item) {
        super.bind(item);
        // The cast expects the item's content value to be LayoutTemplateData; any other value
        // throws ClassCastException.
        imageView.setContentDescription(((LayoutTemplateData) item.getContent().getValue()).Title);
    }
}
