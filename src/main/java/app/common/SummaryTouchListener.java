/*
 * Touch handler that passes every WebView touch to the summary fragment's gesture detector.
 */
package app.common;

import android.view.MotionEvent;
import android.view.View;

final class SummaryTouchListener implements View.OnTouchListener {

    private ShopSummaryFragment fragment;

    SummaryTouchListener(ShopSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        fragment.gestureDetector.onTouchEvent(event);
        // Returning false leaves the touch unconsumed, so the WebView still scrolls normally.
        return false;
    }

}
