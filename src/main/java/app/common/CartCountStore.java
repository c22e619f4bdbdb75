/*
 * Wraps the app's default shared preferences to save the shopping-cart item count under one fixed
 * key. Other classes reach the prefs object through the package-visible store field, as
 * CartCountSubscriber does. Also declares the no-argument completion callback that cart
 * subscribers and listeners use to signal completion.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class CartCountStore {

    public CartCountStore(Context context) {
        store = new CartCountStore.CartCountPrefs(context);
    }

    public static final class CartCountPrefs {

        public static String countKey = "shoppingCart.count";

        public SharedPreferences preferences;

        public CartCountPrefs(Context context) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        public final void saveCount(int count) {
            SharedPreferences.Editor editor = preferences.edit();
            // Remove and put are queued on the same editor, so the stored value after commit is
            // the new count.
            if (preferences.contains(countKey)) {
                editor.remove(countKey);
            }
            editor.putInt(countKey, count);
            // commit writes synchronously, so the count is on disk by the time saveCount returns.
            editor.commit();
        }

    }

    CartCountStore.CartCountPrefs store;

    public interface CompletionCallback {
        void onComplete();
    }

}
