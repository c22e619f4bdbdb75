/*
 * A callback that the section holders receive in their constructors and call to report row clicks.
 */
package app.common;

/**
 * Told by the home section holders when a row is clicked.
 */
public interface OnSectionItemClickListener {

    void handleItemClick(SectionItem item);
}
