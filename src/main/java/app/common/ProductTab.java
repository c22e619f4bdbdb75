/*
 * Holds only the tab Item type; the private constructor keeps ProductTab itself from being
 * created.
 */
package app.common;

/**
 * The tabs of a product page: each names a section of the page.
 */
public final class ProductTab {

    private ProductTab() {
    }

    /**
     * An immutable pair of a tab's title and the position where its section starts.
     */
    public static class Item {
        public final String title;
        /** Adapter position where the section starts. */
        public final int position;

        public Item(String title, int position) {
            this.title = title;
            this.position = position;
        }
    }
}
