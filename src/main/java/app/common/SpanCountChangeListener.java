/*
 * Reacts to a view mode switch by replacing the list's item decoration, its span count, the
 * adapter's default view type and the fragment's list mode, then redrawing every item. A
 * reselected mode changes nothing.
 */
package app.common;

/**
 * Applies a view mode change to the owner's sale page list.
 */
final class SpanCountChangeListener implements ViewModeSwitcher.OnModeChangeListener
{
    private SalePageListFragment owner;

    SpanCountChangeListener(SalePageListFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onModeChanged(int mode)
    {
        owner.recyclerView.removeItemDecoration(owner.itemDecoration);
        owner.recyclerView.invalidateItemDecorations();

        // Mode 0 gives one column with view type 0, mode 1 gives two columns with view type 1, and
        // any other value, such as 2, gives one column with view type 2.
        switch (mode)
        {
            case 0:
                owner.recyclerView.addItemDecoration(SalePageListFragment.createItemDecoration(owner, mode));
                owner.recyclerView.setViewSpan(1);
                owner.adapter.defaultViewType = 0;
                owner.listMode = ListMode.b;
                break;
            case 1:
                owner.recyclerView.addItemDecoration(SalePageListFragment.createItemDecoration(owner, mode));
                owner.recyclerView.setViewSpan(2);
                owner.adapter.defaultViewType = 1;
                owner.listMode = ListMode.s;
                break;
            default:
                owner.recyclerView.addItemDecoration(SalePageListFragment.createItemDecoration(owner, mode));
                owner.recyclerView.setViewSpan(1);
                owner.adapter.defaultViewType = 2;
                owner.listMode = ListMode.l;
                break;
        }

        // A full refresh makes every item bind again with the new default view type and span.
        owner.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onModeReselected(int mode)
    {
        // do nothing
    }
}
