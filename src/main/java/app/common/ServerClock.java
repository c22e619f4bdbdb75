/*
 * Gives the current time from the device clock, in milliseconds since the epoch.
 */
package app.common;

/**
 * The clock that coupon validity is checked against.
 */
public class ServerClock {

    public static ServerClock instance;

    public long now() {
        return System.currentTimeMillis();
    }
}
