/*
 * Null-tolerant emptiness check: null and "" count as empty, while a blank " " does not.
 */
package app.common;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
