/*
 * Holds one list row as an immutable triple: a view type number, a header that may be null, and
 * the row's data wrapped in a Content. Readers such as a section adapter switch on getViewType to
 * decide how to read the value.
 */
package app.common;

/**
 * One row of a section list: its view type, an optional section header and the row's data.
 */
public class SectionItem {

    private final int viewType;
    private final Header header;
    private final Content content;

    public SectionItem(int viewType, Header header, Object value) {
        this.viewType = viewType;
        this.header = header;
        // The value is always wrapped, so getContent never returns null, even when the value
        // itself is null.
        this.content = new Content(value);
    }

    public int getViewType() {
        return viewType;
    }

    public Header getHeader() {
        return header;
    }

    public Content getContent() {
        return content;
    }

    /**
     * The row's data; its type depends on the view type.
     */
    public static class Content {

        private final Object value;

        public Content(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }

    /**
     * A section header: the kind of section it leads to and its title.
     */
    public static class Header {

        private final String type;
        private final String title;

        public Header(String type, String title) {
            this.type = type;
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }
}
