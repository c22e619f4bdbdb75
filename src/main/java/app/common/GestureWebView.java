/*
 * onTouchEvent acts only on the start and end of a touch and passes every event on to WebView, so
 * scrolling and taps work as usual. Both the handler and the gesture listener must be set before
 * the first touch, because they are used directly.
 */
package app.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView that tells its handler when a touch starts (message 1, show the overlay) and ends
 * (message 0, fade it out), and its gesture listener when a touch gesture has finished.
 */
public class GestureWebView extends WebView {

    public interface WebViewGestureListener {
        void onGestureFinished();
    }

    Handler handler;
    private WebViewGestureListener gestureListener;

    public GestureWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnGestureListener(WebViewGestureListener listener) {
        gestureListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handler.sendEmptyMessage(1);
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled touch ends the gesture the same way as a lift, so the overlay always
            // gets its fade-out message.
            case MotionEvent.ACTION_CANCEL:
                handler.sendEmptyMessage(0);
                gestureListener.onGestureFinished();
                break;
            default:
                break;
        }
        // The result of super is returned whichever branch ran, so the page still gets every
        // touch.
        return super.onTouchEvent(event);
    }
}
