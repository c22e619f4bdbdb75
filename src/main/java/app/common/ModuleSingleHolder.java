/*
 * Binds a module row. The base SectionViewHolder binding runs first, then the title is read from
 * the item's LayoutTemplateData.
 */
package app.common;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * A module row (1006; also the base of the half- and third-width ones): the template's image and
 * title.
 */
public class ModuleSingleHolder extends SectionViewHolder {

    private final TextView titleView;

    public ModuleSingleHolder(View view, OnSectionItemClickListener listener) {
        super(view, listener);
        // Looked up once, at construction; the layout must contain home_module_title, or titleView
        // is null and bind throws.
        titleView = (TextView) view.findViewById(R.id.home_module_title);
    }

    @Override
    public void bind(SectionItem item) {
        super.bind(item);
        // The item's content value must be a LayoutTemplateData; any other type throws
        // ClassCastException here.
        titleView.setText(((LayoutTemplateData) item.getContent().getValue()).Title);
    }
}
