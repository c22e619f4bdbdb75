/*
 * Ordinals 0 to 2 double as the pager's tab indexes.
 */
package app.common;

/**
 * The tabs of the notification screen, in tab order; the argument "com.torlanix.notifytab.tab"
 * names the one to open on.
 */
public enum NotifyTabType {
    Announcement,
    NormalMessage,
    MemberMessage
}
