/*
 * Offers a static enum lookup by name that returns null instead of throwing.
 */
package app.common;

public final class EnumHelper {

    private EnumHelper() {
    }

    /** The constant with that name, or null when there is none (valueOf would throw). */
    public static <E extends Enum<E>> E findByName(String name, E[] values) {
        // Scans the constants in array order and returns the first match, so a null name matches
        // nothing.
        for (E value : values) {
            if (value.name().equals(name)) {
                return value;
            }
        }
        return null;
    }
}
