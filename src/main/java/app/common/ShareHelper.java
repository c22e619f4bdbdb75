/*
 * Sharing helpers that launch other apps: a link-share dialog, a Line share URL, SMS and e-mail
 * intents, and a referral-link builder. The class also serves as a menu entry with the fixed title
 * "登入/註冊", the next-step icon and badge id 0. The static methods need an Activity to start intents
 * and keep no state.
 */
package app.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.support.v4.app.FragmentActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShareHelper implements MenuEntry {

    public Context context;

    public ShareHelper() {

    }

    public ShareHelper(FragmentActivity activity) {

        context = activity;
    }

    @Override
    public String getTitle() {
        return "登入/註冊";
    }

    @Override
    public int getIconResId() {
        return R.drawable.next_step;
    }

    @Override
    public int getBadgeResId() {
        return 0;
    }

    /**
     * Shares a link with title, description and an optional image
     */
    public static void shareLinkContent(Activity activity, String title,
                                        String content, String url, String imageUrl) {
        // Create share dialog
        LinkShareDialog shareDialog = new LinkShareDialog(activity);

        // Set text content
        shareDialog.contentBuilder.setContentTitle(title);
        shareDialog.contentBuilder.setContentDescription(content);
        shareDialog.contentBuilder.setContentUrl(Uri.parse(url));

        // Set image url unless none is given
        if (!StringUtils.isEmpty(imageUrl)) {
            shareDialog.contentBuilder.setImageUrl(Uri.parse(imageUrl));
        }

        // The dialog is shown only after all its content has been set.
        shareDialog.show();
    }

    /**
     * Opens line intent with intended content
     */
    public static void sendIntentToShareToLineMenuItem(Activity activity, String sharetext) {

        try {
            // UTF-8 form encoding, so "a b&c" becomes "a+b%26c"; if encoding fails, the raw text
            // is used.
            sharetext = URLEncoder.encode(sharetext, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }

        // The encoded text is appended to a URL prefix from resources and wrapped by ShareLink
        // before parsing.
        sharetext = activity.getString(R.string.share_for_line_url) + sharetext;
        Uri uri = Uri.parse(new ShareLink(sharetext).url);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }

    /**
     * Lets user send brief message via SMS
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void sendIntentSMS(Activity activity, String sharetext) {
        // KitKat and later send directly to the default SMS app; older releases use the legacy
        // mms-sms view intent with an sms_body extra.
        boolean isAtLeastKitkat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        Intent sendIntent;

        if (isAtLeastKitkat) {
            String defaultPackage = Telephony.Sms.getDefaultSmsPackage(activity);
            sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, sharetext);

            // Can be null when there is no default SMS app.
            if (defaultPackage != null) {
                sendIntent.setPackage(defaultPackage);
            }
        } else {
            sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setType("vnd.android-dir/mms-sms");
            sendIntent.putExtra("sms_body", sharetext);
        }

        activity.startActivity(sendIntent);
    }

    /**
     * Lets user send content via e-mail
     */
    public static void sendIntentEmail(Activity activity, String title, String sharetext, String chooser) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        // No recipients are preset; the user picks them in the mail app.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{});
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, sharetext);
        // message/rfc822 narrows the chooser to apps that handle e-mail.
        intent.setType("message/rfc822");
        activity.startActivity(Intent.createChooser(intent,chooser ));
    }


    /**
     * Referral function
     */
    public static String getReferralUrl(final String domain, final int shopId) {
        // The host is the configured setting M only when setting L is present and M is non-empty;
        // otherwise it comes from StringDecoder's second key.
        if (ConfigKeys.hasSettingL()
                && !ConfigKeys.getSettingM().isEmpty()) {
            return String.format("http://" + ConfigKeys.getSettingM() + "/ref/329/%s/%d", domain, shopId);
        } else {
            return String.format("http://" + StringDecoder.decodeSecondKey() + "/ref/329/%s/%d", domain, shopId);
        }
    }

    /**
     * The parameters of a shop share.
     */
    public static class Params {
    }
}
