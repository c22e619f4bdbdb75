package app.common;

/**
 * A row of a list screen (sale page, category header, countdown...).
 */
public interface ListItem {
}
