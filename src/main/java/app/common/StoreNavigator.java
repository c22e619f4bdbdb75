/*
 * Sends the user to this app's Google Play store page through an ACTION_VIEW intent built from the
 * package name.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class StoreNavigator {

    private StoreNavigator() {
    }

    /**
     * Opens the store page of this app, the app of shop shopId, where it can be updated.
     */
    public static void openUpdatePage(Context context, int shopId) {
        // The id comes from the running package name, so the page always matches the installed
        // package.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }
}
