package com.torlanix.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.HttpClientFactory;

/**
 * The host of the app on the JVM (Robolectric stands in for the phone): starts the server
 * stand-in and points the app at it, launches the manifest's launcher activity, follows the
 * activities the app itself starts, and saves what a screen shows.
 */
public final class AppHost {

    public static ShopServer server;

    /** Starts the server stand-in; must run before the Application is created (@BeforeClass). */
    public static void startServer() throws IOException {
        server = new ShopServer();
        System.setProperty(HttpClientFactory.SERVER_PROPERTY, server.start());
    }

    public static void stopServer() throws IOException {
        System.clearProperty(HttpClientFactory.SERVER_PROPERTY);
        server.stop();
    }

    /** Runs the main looper until done holds or timeoutMillis pass; the io threads answer meanwhile. */
    public static boolean runUntil(BooleanSupplier done, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the app until the stand-in has had no request for 300 ms, so no reply is on its way. */
    public static void settle() {
        long[] last = {System.currentTimeMillis(), server.requestCount()};
        runUntil(() -> {
            if (server.requestCount() != last[1]) {
                last[0] = System.currentTimeMillis();
                last[1] = server.requestCount();
            }
            return System.currentTimeMillis() - last[0] > 300;
        }, 3000);
    }

    /** The launcher activity of the manifest, created, started and resumed. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Follows the activities that the app starts, from the given one, until none starts within
     * timeoutMillis; returns the last one.
     */
    public static Activity follow(Activity activity, long timeoutMillis) {
        while (true) {
            final Activity current = activity;
            final Intent[] next = new Intent[1];
            runUntil(() -> (next[0] = shadowOf(current).getNextStartedActivity()) != null, timeoutMillis);
            if (next[0] == null) {
                return current;
            }
            activity = start(next[0]);
        }
    }

    /** The dialog on top, if one is showing. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts of the shown TextViews (buttons included) under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws view (laid out at 1080 x 1920 when it has no size) into a PNG file. */
    public static void savePng(View view, String path) throws IOException {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
