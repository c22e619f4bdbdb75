/*
 * On click, passes the first template in the presenter's data holder to its callback. Nothing
 * happens if the list is null or empty, or if no callback is set.
 */
package app.common;

import android.view.View;

import com.torlanix.data.model.layout.LayoutTemplateData;

import java.util.ArrayList;

final class TemplateClickListener
        implements View.OnClickListener {
    TemplateClickListener(TemplatePresenter presenter)
    {
        owner = presenter;
    }

    @Override
    public final void onClick(View view)
    {
        ArrayList<LayoutTemplateData> templateList = owner.dataHolder.templates;
        if ((templateList != null) && (templateList.size() > 0) && (owner.callback != null)) {
            owner.callback.onTemplateClick(templateList.get(0));
        }
    }

    private TemplatePresenter owner;
}
