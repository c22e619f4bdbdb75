/*
 * Holds a mutable list of list items plus static helpers that filter, search and count raw
 * ArrayLists with tests supplied by the caller. Every helper except filterList treats a null list
 * as empty.
 */
package app.common;

import java.util.ArrayList;
import java.util.Iterator;

public class ItemList {

    public ArrayList<ListItem> items = new ArrayList<>();

    public static ItemList instance;

    public interface Predicate<T> {
        boolean test(T t);
    }

    public interface Mapper<I, O> {
        O apply(I in);
    }

    /**
     * Keeps only the elements that match the predicate.
     */
    public static void removeMatching(final ArrayList list, final Predicate predicate) {
        if (list != null) {
            // Removes through the iterator, so the list changes in place without a
            // ConcurrentModificationException.
            for (Iterator it = list.iterator(); it.hasNext();) {
                if (!predicate.test(it.next())) {
                    it.remove();
                }
            }
        }
    }

    public static Object findFirst(final ArrayList list, final Predicate predicate) {
        if (list != null) {
            for (Object o : list) {
                if (predicate.test(o)) {
                    return o;
                }
            }
        }
        // Also null when the list is null or nothing matches, so a matching null element cannot be
        // told apart from no match.
        return null;
    }

    public static int countMatching(final ArrayList list, final Condition condition) {
        int count = 0;
        if (list != null) {
            for (Object o : list) {
                if (condition.check(o)) {
                    count++;
                }
            }
        }
        return count;
    }

    public static ArrayList filterList(final ArrayList list, final ECouponTypeFilter filter) {
        // Returns a new list in the original order; the input must be non-null and is left
        // unchanged.
        ArrayList filteredList = new ArrayList(list.size());
        for (Object o : list) {
            if (filter.test(o)) {
                filteredList.add(o);
            }
        }
        return filteredList;
    }

    public void clear() {
        items.clear();
    }

    public void add(ListItem item) {
        items.add(item);
    }

    public ArrayList<ListItem> getItems() {
        // Returns the live list, so changes the caller makes show up here.
        return items;
    }
}
