package app.common;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The branding banner's panel of entries to the app's top-level screens.
 */
public class NavigatorView extends LinearLayout {

    private FragmentActivity activity;

    public NavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigatorActivity(FragmentActivity activity) {
        this.activity = activity;
    }
}
