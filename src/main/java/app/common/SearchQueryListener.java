package app.common;

import android.support.v7.widget.SearchView;

final class SearchQueryListener implements SearchView.OnQueryTextListener {

    private SearchViewHolder searchView;

    SearchQueryListener(SearchViewHolder searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        this.searchView.search(query);
        // Returning false lets the SearchView run its default submit handling as well.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Every change is stored, but a search runs on each change only when submitOnChange is
        // set.
        searchView.query = newText;
        if (this.searchView.submitOnChange) {
            this.searchView.search(this.searchView.query);
        }

        return false;
    }
}
