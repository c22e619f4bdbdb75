/*
 * Implemented by pages that need to know their pager index, which the adapter passes in.
 */
package app.common;

public interface PositionAware {

    void setPosition(int position);
}
