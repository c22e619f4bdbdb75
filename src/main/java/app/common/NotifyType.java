/*
 * Maps notification type names to settings keys; NotifyProfileSubscriber matches a profile's type
 * string to a constant by name.
 */
package app.common;

/**
 * Types of notifications: AllAct and ShopAct are activity messages, the others member messages
 * and push-profile switches, each stored under its preference key.
 */
public enum NotifyType {
    /**
     * A null key marks a type with no switch, so it is skipped when profile switches are stored.
     */
    AllAct(null),
    ShopAct(null),
    Activity("pref_promotion"),
    TraceList("pref_price_drop"),
    TradesOrder("pref_trades_order"),
    ECoupon("pref_ecoupon"),
    CustomerService("pref_serv_reply");

    /** The NotifyPreferences.Settings key of the switch; null for message-only types. */
    final String prefKey;

    NotifyType(String prefKey) {
        this.prefKey = prefKey;
    }
}
