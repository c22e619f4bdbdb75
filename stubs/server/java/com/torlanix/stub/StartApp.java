package com.torlanix.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torlanix.StandInTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * The start command (see README): starts the app as a phone starts it, on the JVM, against the
 * server stand-in, follows the app's own navigation to the screen where it stops, and writes a PNG
 * of that screen (and of a dialog on it) with the texts shown to out/. With
 * -Dstart.offline=true the launch has no network: the offline notice is saved first, then the
 * network comes back and its retry button is pressed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends StandInTest {

    @Test
    public void start() throws IOException {
        new File("out").mkdirs();
        boolean offline = Boolean.getBoolean("start.offline");
        if (offline) {
            setNetwork(false);
        }
        Activity activity = AppHost.launch();
        if (offline) {
            save(activity, "offline");
            setNetwork(true);
            findRetry(activity.getWindow().getDecorView()).performClick();
        }
        save(AppHost.follow(activity, 3000), "start");
    }

    private static void save(Activity activity, String name) throws IOException {
        View content = activity.getWindow().getDecorView();
        AppHost.savePng(content, "out/" + name + ".png");
        System.out.println("== " + name + ": " + activity.getClass().getName() + " -> out/" + name + ".png");
        print(AppHost.texts(content));
        Dialog dialog = AppHost.shownDialog();
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            AppHost.savePng(dialogView, "out/" + name + "-dialog.png");
            System.out.println("== dialog -> out/" + name + "-dialog.png");
            print(AppHost.texts(dialogView));
        }
    }

    private static void print(List<String> texts) {
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void setNetwork(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    private static Button findRetry(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = findRetry(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
