/*
 * Forwards search view text to its holder. A submit always searches, and each text change stores
 * the new text but searches only when submitOnChange is set. Both return false, so the search view
 * still runs its default handling.
 */
package app.common;

import android.support.v7.widget.SearchView;

final class SearchQueryListener implements SearchView.OnQueryTextListener {

    private SearchViewHolder holder;

    SearchQueryListener(SearchViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        this.holder.search(query);
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        holder.query = newText;
        if (this.holder.submitOnChange) {
            this.holder.search(this.holder.query);
        }

        return false;
    }
}
