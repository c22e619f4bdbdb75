/*
 * A list row that keeps a promotion's end time in epoch milliseconds and splits the time left into
 * days, hours, minutes and seconds when asked.
 */
package app.common;

/**
 * The countdown row of a promotion: the time left until it ends.
 */
public class PromotionCountdown implements ListItem {

    private final long endTime;

    public PromotionCountdown(long endTime) {
        this.endTime = endTime;
    }

    /** The time from now (epoch ms) to the end; all zero once it has passed. */
    public TimeLeft timeLeft(long now) {
        // Whole seconds, with negatives clamped to zero. For example, 90061000 ms left gives 90061
        // s, which is 1 day, 1 hour, 1 minute and 1 second.
        long seconds = Math.max(0, (endTime - now) / 1000);
        TimeLeft left = new TimeLeft();
        left.days = seconds / 86400;
        left.hours = seconds / 3600 % 24;
        left.minutes = seconds / 60 % 60;
        left.seconds = seconds % 60;
        return left;
    }

    public static class TimeLeft {
        public long days;
        public long hours;
        public long minutes;
        public long seconds;
    }
}
