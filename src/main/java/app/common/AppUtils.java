/*
 * Helpers for request identity and coupon checks: a user-agent string built on first use and then
 * cached, coupon classification by its kind text, an activity test against the server clock, and a
 * reserved-name check. The static methods share only the cached user agent; the two instance
 * methods keep no state.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.torlanix.data.model.php.PhpCouponItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AppUtils {
    /**
     * Built on the first call and reused for the life of the process; access goes through the
     * synchronized getter.
     */
    private static String userAgent;

    public static synchronized String getUserAgent(final ShopApplication application) {
        // Throws even when the user agent is already cached, so callers must pass the application
        // every time.
        if (application == null) {
            throw new NullPointerException("Context cannot be null");
        }
        if (userAgent == null) {
            userAgent = AppUtils.buildUserAgent(application);
        }
        return userAgent;
    }

    /**
     * Produces "Mozilla/5.0 (Linux; U; Android<release>; <locale>; <model>; Build/<id>)
     * <package>/<versionCode>"; the model and build-id parts are left out when empty.
     */
    private static String buildUserAgent(final Context context) {
        final StringBuilder sb = new StringBuilder();

        sb.append("Mozilla/5.0 (Linux; U; Android");
        sb.append(android.os.Build.VERSION.RELEASE);

        sb.append("; ").append(Locale.getDefault().toString());

        final String model = android.os.Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
            sb.append("; ").append(model);
        }

        final String id = android.os.Build.ID;
        if (!TextUtils.isEmpty(id)) {
            sb.append("; Build/").append(id);
        }

        sb.append(") ");
        final String packageName = context.getPackageName();
        // Stays 0 when the package manager cannot find this package, so the string then ends with
        // "/0".
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        sb.append(packageName);
        sb.append("/");
        sb.append(versionCode);

        return sb.toString();
    }

    public static boolean isMembershipCoupon(PhpCouponItem item) {
        if (item.getCoupon() != null) {
            // Lowercased so the four membership kinds match in any letter case; an item without a
            // coupon is never a membership coupon.
            String couponType = item.getCoupon().kind.toLowerCase();
            return (couponType.equals("opencard")
                    || couponType.equals("birthday")
                    || couponType.equals("vip") || couponType
                    .equals("locationwizard"));
        }
        return false;
    }

    public static boolean isCouponActive(PhpCouponItem item) {
        long now, startDate, endDate;

        try {
            // Creates the shared server clock on demand so this check works before anything else
            // has set it.
            if (ServerClock.instance == null)
                ServerClock.instance = new ServerClock();

            now = ServerClock.instance.now();
            ShopApplication.getAppResources();
            // Both dates are parsed in the device's default time zone; a malformed date returns
            // false instead of throwing.
            startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.start_date).getTime();
            ShopApplication.getAppResources();
            endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.end_date).getTime();
        } catch (ParseException e) {
            e.getStackTrace();
            return false;
        }

        // Both ends are inclusive: a coupon ending at 23:59:59 is still active at exactly that
        // second.
        if (now >= startDate && now <= endDate)
            return true;

        return false;
    }

    public PhpCouponItem findAppFirstDownloadCoupon(ArrayList<PhpCouponItem> data) {

        if (data != null) {
            for (PhpCouponItem item : data) {
                // The first match wins; a null list gives null.
                String couponType = item.getCoupon().kind.toLowerCase();
                if (couponType.equals("appfirstdownload")) {
                    return item;
                }
            }
        }
        return null;
    }

    public boolean isNotReservedName(String domain) {

        // Case-insensitive, so "Shop" and "SHOP" both count as reserved; a null domain throws.
        return !domain.toLowerCase().equals("torlanix")
                && !domain.toLowerCase().equals("shop")
                && !domain.toLowerCase().equals("familyfamiport")
                && !domain.toLowerCase().equals("familycoupon")
                && !domain.toLowerCase().equals("shopsinglecode");
    }
}
