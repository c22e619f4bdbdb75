/*
 * A yes-or-no test applied to one object at a time.
 */
package app.common;

public interface Condition {
    boolean check(Object item);
}
