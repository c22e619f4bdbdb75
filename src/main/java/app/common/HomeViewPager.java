/*
 * onTouchEvent swallows every touch while there is no adapter or no page, and calls the listener
 * only when the finger lifts; once there are pages, touches go to ViewPager as usual.
 */
package app.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The home pager. While it has no pages a tap on it is its empty-state action.
 */
public class HomeViewPager extends ViewPager {

    public interface HomeViewPagerListener {
        void onEmptyAction();
    }

    private HomeViewPagerListener listener;

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHomeViewPagerListener(HomeViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if ((getAdapter() == null || getAdapter().getCount() == 0)) {
            // Only the up event triggers the listener, so one tap calls it once; consuming the
            // down event keeps the rest of the gesture coming here.
            if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                listener.onEmptyAction();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
