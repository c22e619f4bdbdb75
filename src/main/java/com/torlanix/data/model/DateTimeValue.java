/*
 * Holds one immutable time in epoch milliseconds; NotifyMessage parcels it as just that long.
 */
package com.torlanix.data.model;

/**
 * A server date, kept as epoch milliseconds.
 */
public class DateTimeValue {

    private long TimeLong;

    public DateTimeValue(long timeLong) {
        TimeLong = timeLong;
    }

    public long getTimeLong() {
        return TimeLong;
    }
}
