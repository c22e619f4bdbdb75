package app.common;

/**
 * The activity lists the server offers.
 */
public enum ActivityListType {
    /** Running activities, the soonest to end first. */
    ComingToEnd
}
