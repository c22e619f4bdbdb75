/*
 * One layout serves both the header rows and the post rows. Binding checks the view type: for 1012
 * it shows the header title and the more view. For any other type it casts the content value to
 * LayoutTemplateData and hides the more view.
 */
package app.common;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * A section header (1012: its title and "more") or a blog post row (1013: the template's title).
 */
public class BlogHolder extends SectionViewHolder {

    private final TextView titleView;
    private final View moreView;

    public BlogHolder(View view, OnSectionItemClickListener listener) {
        super(view, listener);
        titleView = (TextView) view.findViewById(R.id.home_blog_title);
        moreView = view.findViewById(R.id.home_blog_more);
    }

    @Override
    public void bind(SectionItem item) {
        super.bind(item);
        boolean header = item.getViewType() == 1012;
        titleView.setText(header ? item.getHeader().getTitle()
                : ((LayoutTemplateData) item.getContent().getValue()).Title);
        moreView.setVisibility(header ? View.VISIBLE : View.GONE);
    }
}
