/*
 * Binds an info module entry. After the base bind, the content value is cast to
 * InfoModuleItemOfficial, and its title and type description fill two text views.
 */
package app.common;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;

/**
 * A recommended info module row (1009): its title and kind.
 */
public class RecommendHolder extends SectionViewHolder {

    private final TextView titleView;
    private final TextView typeView;

    public RecommendHolder(View view, OnSectionItemClickListener listener) {
        super(view, listener);
        titleView = (TextView) view.findViewById(R.id.home_recommend_title);
        typeView = (TextView) view.findViewById(R.id.home_recommend_type);
    }

    @Override
    public void bind(SectionItem item) {
        super.bind(item);
        // A content value of any other type throws ClassCastException here.
        InfoModuleItemOfficial module = (InfoModuleItemOfficial) item.getContent().getValue();
        titleView.setText(module.Title);
        typeView.setText(module.InfoModuleTypeDesc);
    }
}
