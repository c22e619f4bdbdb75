/*
 * Renders a PromotionCountdown.TimeLeft into a row of single-digit text views. getDisplayMode
 * reduces the remaining time to one DisplayMode constant. bind then makes every digit view
 * visible, hides the views that mode does not use and writes tens and ones digits into the rest,
 * with setTensText handling each tens place. The same views carry different units per mode, so a
 * view's name does not always match the unit it shows.
 */
package app.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class CountdownViewHolder {

    private final View itemView;
    private final TextView dayTensView;
    private final TextView dayOnesView;
    private final TextView hourTensView;
    private final TextView hourOnesView;
    private final TextView minuteTensView;
    private final TextView minuteOnesView;
    private final TextView secondTensView;
    private final TextView secondOnesView;
    private final TextView extraDigitView;

    public CountdownViewHolder(View itemView) {
        this.itemView = itemView;
        this.dayTensView = (TextView) itemView.findViewById(R.id.day_tens_digit);
        this.dayOnesView = (TextView) itemView.findViewById(R.id.day_ones_digit);
        this.hourTensView = (TextView) itemView.findViewById(R.id.hour_tens_digit);
        this.hourOnesView = (TextView) itemView.findViewById(R.id.hour_ones_digit);
        this.minuteTensView = (TextView) itemView.findViewById(R.id.minute_tens_digit);
        this.minuteOnesView = (TextView) itemView.findViewById(R.id.minute_ones_digit);
        this.secondTensView = (TextView) itemView.findViewById(R.id.second_tens_digit);
        this.secondOnesView = (TextView) itemView.findViewById(R.id.second_ones_digit);
        this.extraDigitView = (TextView) itemView.findViewById(R.id.third_digit);
    }

    public final void bind(PromotionCountdown.TimeLeft countdown) {
        int mode = getDisplayMode(countdown);

        // Every view is reset to VISIBLE first because an earlier bind in another mode may have
        // set it GONE; without this, going from SECONDS to HOURS_UNDER_THREE would leave the day
        // and hour views hidden.
        dayTensView.setVisibility(View.VISIBLE);
        dayOnesView.setVisibility(View.VISIBLE);
        hourTensView.setVisibility(View.VISIBLE);
        hourOnesView.setVisibility(View.VISIBLE);
        minuteTensView.setVisibility(View.VISIBLE);
        minuteOnesView.setVisibility(View.VISIBLE);
        secondTensView.setVisibility(View.VISIBLE);
        secondOnesView.setVisibility(View.VISIBLE);
        extraDigitView.setVisibility(View.VISIBLE);

        // itemView must be a direct child of a RecyclerView, or this cast throws
        // ClassCastException.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        itemView.setLayoutParams(params);

        long h = countdown.hours;
        long m = countdown.minutes;
        long s = countdown.seconds;

        switch (mode) {
            // An unknown mode value falls in with NONE and DAYS, so no digit is rewritten for it.
            default:
            case DisplayMode.NONE:
            case DisplayMode.DAYS:
                // all views stay visible and keep their text
                break;
            // Only the second views remain; for s = 7 the tens view gets "0" and is hidden by
            // setTensText, and the ones view shows "7".
            case DisplayMode.SECONDS:
                dayTensView.setVisibility(View.GONE);
                dayOnesView.setVisibility(View.GONE);
                hourTensView.setVisibility(View.GONE);
                hourOnesView.setVisibility(View.GONE);
                minuteTensView.setVisibility(View.GONE);
                minuteOnesView.setVisibility(View.GONE);
                setTensText(secondTensView, s);
                secondOnesView.setText("" + s % 10);
                break;
            // Minutes go into hourOnesView (tens) and minuteTensView (ones); for m = 7, s = 45
            // this hides hourOnesView and writes "7", "4" and "5".
            case DisplayMode.MINUTES:
                dayTensView.setVisibility(View.GONE);
                dayOnesView.setVisibility(View.GONE);
                hourTensView.setVisibility(View.GONE);
                setTensText(hourOnesView, m);
                minuteTensView.setText("" + m % 10);
                setTensText(secondTensView, s);
                secondOnesView.setText("" + s % 10);
                break;
            // For h = 2, m = 5, s = 9 the day, hour/minute and second pairs show "2", "5" and "9",
            // each with its leading zero hidden.
            case DisplayMode.HOURS_UNDER_THREE:
                setTensText(dayTensView, h);
                dayOnesView.setText("" + h % 10);
                setTensText(hourOnesView, m);
                minuteTensView.setText("" + m % 10);
                setTensText(secondTensView, s);
                secondOnesView.setText("" + s % 10);
                break;
            // Only hours are written, into the day views; for h = 15 they show "1" and "5".
            case DisplayMode.HOURS:
                setTensText(dayTensView, h);
                dayOnesView.setText("" + h % 10);
                hourOnesView.setVisibility(View.GONE);
                minuteTensView.setVisibility(View.GONE);
                minuteOnesView.setVisibility(View.GONE);
                secondTensView.setVisibility(View.GONE);
                secondOnesView.setVisibility(View.GONE);
                extraDigitView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Writes number / 10 and hides the view when that is 0, so 7 gives a hidden "0" and 42 a
     * visible "4"; the text is set in both cases.
     */
    private static void setTensText(TextView view, long number) {
        long tens = number / 10;
        if (tens == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        view.setText("" + tens);
    }

    /**
     * The first matching check wins, so days of 1 or more give DAYS whatever the hours. With days
     * 0, hours 3 to 23 give HOURS, 1 to 2 HOURS_UNDER_THREE, hours 0 with minutes of at least 1
     * MINUTES, and 0:00 with seconds above 0 SECONDS. All else is NONE, including all-zero time
     * and h = 30 with days 0, since every hour range fails for it.
     */
    public static int getDisplayMode(PromotionCountdown.TimeLeft countdown) {
        long d = countdown.days;
        long h = countdown.hours;
        long m = countdown.minutes;
        long s = countdown.seconds;
        if (d >= 1) {
            return DisplayMode.DAYS;
        } else if (h < 24 && h >= 3) {
            return DisplayMode.HOURS;
        } else if (h < 3 && h >= 1) {
            return DisplayMode.HOURS_UNDER_THREE;
        } else if (h < 1 && m >= 1) {
            return DisplayMode.MINUTES;
        } else if (h == 0 && m == 0 && s > 0) {
            return DisplayMode.SECONDS;
        } else {
            return DisplayMode.NONE;
        }
    }

    public static final class DisplayMode {
        public static final int DAYS = 1;
        public static final int HOURS = 2;
        public static final int HOURS_UNDER_THREE = 3;
        public static final int MINUTES = 4;
        public static final int SECONDS = 5;
        public static final int NONE = 6;

        protected DisplayMode() {
        }
    }
}
