/*
 * Menu entry with the fixed title "重發驗證碼", the resend icon and badge id 0, plus a helper that
 * returns a device identifier cached in private preferences. On first use the helper fills the
 * cache from the telephony device id and falls back to the Android ID.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

public class ResendCodeItem implements MenuEntry {

    public Context context;

    public ResendCodeItem() {

    }

    public ResendCodeItem(FragmentActivity activity) {
        context = activity;
    }

    @Override
    public String getTitle() {
        return "重發驗證碼";
    }

    @Override
    public int getIconResId() {
        return R.drawable.resend_code;
    }

    @Override
    public int getBadgeResId() {
        return 0;
    }

    public static String getOrCreateDeviceId(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("com.torlanix.shared.preference",
                Context.MODE_PRIVATE);
        String deviceId = prefs.getString("com.torlanix.shopapp.pref.key.device.id", null);
        // An empty stored string counts as missing, so the id is looked up again.
        if (TextUtils.isEmpty(deviceId)) {
            TelephonyManager telephonyManager = (TelephonyManager) ctx
                    .getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
            if (deviceId == null) {
                // Used when the telephony id is unavailable; each fallback is also reported to
                // Crashlytics.
                deviceId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
                Crashlytics.logException(new Exception("Device Id call"));
            }

            prefs = ctx.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("com.torlanix.shopapp.pref.key.device.id", deviceId);
            // Committed synchronously so later calls read the cached id instead of querying again.
            editor.commit();
            return deviceId;
        }
        return deviceId;
    }
}
