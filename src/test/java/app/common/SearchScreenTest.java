/*
 * Exercises the search screen reached from the main screen's bottom bar. openSearch taps the bar
 * entry whose label matches, then builds the ContentRedirectActivity that the tap started and
 * keeps its SearchView and result list for the tests. The tests submit queries or only type them,
 * then compare the list's rows and the summary line.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.widget.ListView;
import android.widget.TextView;

import com.torlanix.StandInTest;
import com.torlanix.stub.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchScreenTest extends StandInTest {

    /**
     * Set by openSearch, which every test calls first.
     */
    private ContentRedirectActivity host;
    private SearchView searchView;
    private ListView list;

    /** Taps the search entry of the main screen's branding panel. */
    private void openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigatorView navigator = (NavigatorView) main.findViewById(R.id.bottom_tab_bar);
        // Walks every bar child and clicks the one whose text matches; each child must be a
        // TextView, or the cast fails.
        for (int i = 0; i < navigator.getChildCount(); i++) {
            if ("商品搜尋".equals(((TextView) navigator.getChildAt(i)).getText().toString())) {
                navigator.getChildAt(i).performClick();
            }
        }
        // Under Robolectric the tap only records the intent, so the search activity is built by
        // hand from that intent.
        host = Robolectric.buildActivity(ContentRedirectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        searchView = (SearchView) host.findViewById(R.id.search_view);
        list = (ListView) host.findViewById(R.id.search_list);
    }

    private String summary() {
        return ((TextView) host.findViewById(R.id.search_summary)).getText().toString();
    }

    private boolean shows(String firstRow, int count) {
        // Polls for up to 3000 ms until both the row count and the first row match, since results
        // arrive after the query.
        return AppHost.runUntil(() -> list.getCount() == count && firstRow.equals(list.getItemAtPosition(0)), 3000);
    }

    @Test
    public void aSearchListsTheSalePagesWithTheWordsAndATapOpensOne() {
        openSearch();
        // Passing true submits the query, which runs the search; two sale pages match this word.
        searchView.setQuery("包", true);
        assertTrue(shows("輕量防潑水托特包\nNT$990", 2));
        assertEquals("「包」共 2 件商品", summary());

        // Position 1 is the second result; the sale page id it opens is carried in the extra read
        // below.
        list.performItemClick(null, 1, 1);
        Intent salePage = shadowOf(host).getNextStartedActivity();
        assertEquals(SalePageActivity.class.getName(), salePage.getComponent().getClassName());
        assertEquals(1007, salePage.getIntExtra("com.torlanix.salepage.id", 0));
    }

    @Test
    public void typingSearchesOnlyAfterASearchAndAnEmptyQueryClearsTheList() {
        openSearch();
        // Typing without submitting, before any search has run, leaves the list empty and the
        // summary blank.
        searchView.setQuery("茶包", false);
        AppHost.settle();
        assertEquals(0, list.getCount());
        assertEquals("", summary());

        searchView.setQuery("茶包", true);
        assertTrue(shows("台灣高山烏龍茶包 20入\nNT$380", 1));
        // After one submitted search, a typed change alone searches again; here a space separates
        // two words.
        searchView.setQuery("牛軋糖 禮盒", false);
        assertTrue(shows("手工牛軋糖禮盒\nNT$680", 1));

        // An empty query empties the list at once and the summary asks for a keyword.
        searchView.setQuery("", false);
        assertEquals(0, list.getCount());
        assertEquals("請輸入搜尋關鍵字", summary());
    }
}
