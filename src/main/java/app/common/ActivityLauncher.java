/*
 * Builds and fires an explicit intent for one activity class, with optional extras and an optional
 * pair of transition animations.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts targetClass with the extras; from an Activity the two animations replace the default
 * transition when either is set.
 */
public class ActivityLauncher {

    public Class<?> targetClass;
    public Bundle extras;
    public int enterAnim;
    public int exitAnim;

    /**
     * Extras and animations stay null and zero until the caller sets the public fields, before
     * start is called.
     */
    public static ActivityLauncher from(Class<?> targetClass) {
        ActivityLauncher launcher = new ActivityLauncher();
        launcher.targetClass = targetClass;
        return launcher;
    }

    public void start(Context context) {
        Intent intent = new Intent(context, targetClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // overridePendingTransition must follow startActivity to apply. Zero means no animation
        // for that side; for example, with enterAnim set and exitAnim zero, only the new screen
        // animates, and with both zero the default transition is kept.
        if (context instanceof Activity && (enterAnim != 0 || exitAnim != 0)) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
