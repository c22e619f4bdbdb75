/*
 * Connects a list of SectionItems to RecyclerView by handing view type, holder creation and the
 * list itself to the subclass's three abstract methods. Binding passes the item at a position to
 * the holder's bind, and the item count is the size of getItems. getItems must therefore return
 * the same list the view types were worked out from, or positions will not line up.
 */
package app.common;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * An adapter of SectionItems that attaches itself to the RecyclerView it is made for. Subclasses
 * give the items, the view type of each and the holder of each view type.
 */
public abstract class BaseSectionAdapter extends RecyclerView.Adapter<SectionViewHolder> {

    public BaseSectionAdapter(RecyclerView recyclerView) {
        // setAdapter only requests a layout, so the subclass's fields are set before any item is read.
        recyclerView.setAdapter(this);
    }

    protected abstract int getSectionViewType(int position);

    protected abstract SectionViewHolder createSectionHolder(ViewGroup parent, int viewType);

    protected abstract List<SectionItem> getItems();

    @Override
    public int getItemViewType(int position) {
        return getSectionViewType(position);
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSectionHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        holder.bind(getItems().get(position));
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }
}
