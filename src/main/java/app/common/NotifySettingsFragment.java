/*
 * Settings screen showing notification switches, app info rows and links, plus an options menu of
 * data actions. buildItems turns NotifyPreferences into the row list that the adapter shares, and
 * each switch or link row carries a Runnable bound to this fragment. A push switch flips its local
 * preference, then updateProfileSwitch sends the cached server profile with that switch changed.
 * An email switch needs the auth cookie; otherwise sign-in opens and onActivityResult reloads the
 * profile. The static helpers take the fragment as an argument, and Runnable classes such as
 * EmailPriceDropRunnable call them.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torlanix.data.model.notify.EmailNotificationData;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class NotifySettingsFragment extends BaseFragment {
    /**
     * Actions listed by the refresh-menu dialog, built in onCreate; getMenuItems hands out this
     * same list, not a copy.
     */
    ArrayList<ActionItem> menuItems;
    /**
     * Byte table read by decodeString. Entry 6 also supplies the arguments for the version row in
     * buildItems, so changing any entry changes that text.
     */
    private static final byte[] cipherTable = new byte[]{98, 58, 109, -100, (byte) -4, (byte) 4, (byte) -2, (byte) -2, (byte) 2};
    private static int instanceCount = 0;
    /**
     * Rows in display order, replaced wholesale by buildItems. After a refresh the adapter holds
     * this same list, so editing a row here (as setSubtitle does) shows on the next
     * notifyDataSetChanged.
     */
    private ArrayList<SettingItem> settingItems;
    /**
     * Created with the fragment rather than the view, so the rows outlive view recreation;
     * onCreateView attaches it to the list.
     */
    NotifySettingsAdapter adapter = new NotifySettingsAdapter();
    SessionHolder session;
    /**
     * Set only through setLoaded; until then the refresh menu item opens no dialog.
     */
    boolean loaded;
    /**
     * Server push profile that the push toggles edit and resend; while it is null, a toggle
     * changes only the local preference.
     */
    NotifyProfileReturnCode notifyProfileResult;

    /**
     * Builds the rows in a fixed order: push header and switches, email header and switches,
     * divider, info header, version, rate, an optional referee row, then four links. Each switch
     * takes its initial state from its pref key, so that key must match the one its toggle helper
     * flips.
     */
    private void buildItems(NotifyPreferences.Settings prefs) {
        String myRefereeStore;
        this.settingItems = new ArrayList<>();
        this.settingItems.add(new SettingHeaderItem(getString(R.string.settings_push_header)));
        this.settingItems.add(new PushSwitchItem(
                R.drawable.ic_setting_service_reply, getString(R.string.settings_service_reply_title), getString(R.string.settings_service_reply_subtitle),
                NotifyPreferences.Settings.isEnabled("pref_serv_reply", prefs.preferences),
                new ServiceReplySwitchRunnable(this)));
        this.settingItems.add(new PushSwitchItem(
                R.drawable.ic_setting_promotion, getString(R.string.settings_promotion_title), getString(R.string.settings_promotion_subtitle),
                NotifyPreferences.Settings.isEnabled("pref_promotion", prefs.preferences),
                new PromotionSwitchRunnable(this)));
        this.settingItems.add(new PushSwitchItem(
                R.drawable.ic_setting_price_drop, getString(R.string.settings_price_drop_title), getString(R.string.settings_price_drop_subtitle),
                NotifyPreferences.Settings.isEnabled("pref_price_drop", prefs.preferences),
                new PriceDropSwitchRunnable(this)));
        this.settingItems.add(new PushSwitchItem(
                R.drawable.ic_setting_trades_order, getString(R.string.settings_trades_order_title), getString(R.string.settings_trades_order_subtitle),
                NotifyPreferences.Settings.isEnabled("pref_trades_order", prefs.preferences),
                new TradesOrderSwitchRunnable(this)));
        // The e-coupon push switch exists only when ConfigKeys.hasSettingG() is true, so every row
        // after it sits one position later when it is present.
        if (ConfigKeys.hasSettingG()) {
            this.settingItems.add(new PushSwitchItem(
                    R.drawable.ic_setting_ecoupon, getString(R.string.settings_ecoupon_title), getString(R.string.settings_ecoupon_subtitle),
                    NotifyPreferences.Settings.isEnabled("pref_ecoupon", prefs.preferences),
                    new ECouponSwitchRunnable(this)));
        }
        // The email rows have their own titles but reuse the push subtitle strings.
        this.settingItems.add(new SettingHeaderItem(getString(R.string.settings_email_header)));
        this.settingItems.add(new EmailSwitchItem(
                R.drawable.ic_setting_promotion, getString(R.string.settings_email_promotion_title), getString(R.string.settings_promotion_subtitle),
                NotifyPreferences.Settings.isEnabled("pref_email_promotion", prefs.preferences),
                new EmailPromotionRunnable(this)));
        this.settingItems.add(new EmailSwitchItem(
                R.drawable.ic_setting_price_drop, getString(R.string.settings_email_price_drop_title), getString(R.string.settings_price_drop_subtitle),
                NotifyPreferences.Settings.isEnabled("pref_email_price_drop", prefs.preferences),
                new EmailPriceDropRunnable(this)));
        this.settingItems.add(new EmailSwitchItem(
                R.drawable.ic_setting_trades_order, getString(R.string.settings_email_trades_order_title), getString(R.string.settings_trades_order_subtitle),
                NotifyPreferences.Settings.isEnabled("pref_email_trades_order", prefs.preferences),
                new EmailTradesOrderRunnable(this)));
        this.settingItems.add(new SettingDividerItem());
        this.settingItems.add(new SettingHeaderItem(getString(R.string.settings_info_header)));
        // The version subtitle comes from decodeString, with all three arguments derived from
        // cipherTable[6]; this row gets no action.
        this.settingItems.add(new SettingTextItem(R.drawable.ic_setting_version,
                getString(R.string.settings_version_title), decodeString((byte) (cipherTable[6] + 1), (byte) (cipherTable[6] + 1 + 1), (byte) (cipherTable[6] + 1 + 1)).intern(), null));
        this.settingItems.add(new SettingTextItem(R.drawable.ic_setting_rate, getString(R.string.settings_rate_title), getString(R.string.settings_rate_subtitle), new StartActivityRunnable(this)));
        // n is 59 when hasSettingD() is true and 19 otherwise. Only 19 skips the referee row, so
        // that row appears only with setting D.
        int n = ConfigKeys.hasSettingD() ? 59 : 19;
        switch (n) {
            case 19:
                break;
            default:
                // With no stored referee store, a tappable RefereeItem is added. Otherwise a plain
                // SettingTextItem shows the stored store and name and has no action.
                // findReferralItem finds only the RefereeItem form.
                myRefereeStore = NotifyPreferences.from(ShopApplication.getInstance()).preferences.getString("newrefereeStore", null);
                if (myRefereeStore == null) {
                    this.settingItems.add(new RefereeItem(R.drawable.ic_setting_referee, getString(R.string.referee_title), getString(R.string.referee_not_referred), new RefereeRunnable(this)));
                    break;
                } else {
                    this.settingItems.add(new SettingTextItem(
                            R.drawable.ic_setting_referee, getString(R.string.referee_title), String.format(getString(R.string.referee_subtitle), myRefereeStore, NotifyPreferences.from(ShopApplication.getInstance()).preferences.getString("newrefereeName", null)), null));
                }
                break;
        }
        // The link rows always close the list, after any referee row.
        this.settingItems.add(new SettingLinkItem(R.drawable.ic_setting_about, getString(R.string.settings_about), new AboutPageRunnable(this)));
        this.settingItems.add(new SettingLinkItem(R.drawable.ic_setting_privacy, getString(R.string.settings_privacy), new PrivacyPageRunnable(this)));
        this.settingItems.add(new SettingLinkItem(R.drawable.ic_setting_terms, getString(R.string.settings_terms), new TermsPageRunnable(this)));
        this.settingItems.add(new SettingLinkItem(R.drawable.ic_setting_clear_cache, getString(R.string.settings_clear_cache), new ClearCacheRunnable(this)));
    }

    /**
     * buildItems runs first and makes a new list, so the clear empties only the previous list
     * object before the adapter is pointed at the new one.
     */
    final void refreshSettings() {
        buildItems(NotifyPreferences.from(ShopApplication.getInstance()));
        this.adapter.items.clear();
        this.adapter.items = this.settingItems;
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Sets switchValue on every profile entry whose type string equals the enum name, then posts
     * the whole profile back. With no loaded profile, the caller's local toggle stays but nothing
     * is sent. Example: toggleTradesOrder turning its pref off sets each entry of type
     * "TradesOrder" to false.
     */
    final void updateProfileSwitch(NotifyType type, boolean value) {
        if (this.notifyProfileResult == null) {
            return;
        }
        for (NotifyProfile profile : this.notifyProfileResult.Data.APPPushProfileList) {
            if (profile.type.equals(type.name())) {
                profile.switchValue = value;
            }
        }
        if (this.notifyProfileResult != null) {
            this.addSubscription(TorlaNixApiClient.setAPPPushProfileDataV2(this.notifyProfileResult).subscribe(new UpdateNotifyProfileSubscriber(this)));
        }
    }

    /**
     * Returns the first RefereeItem, or null when the row is absent (setting D off) or already
     * shows a referral as a plain text row. settingItems must have been built first.
     */
    final SettingItem findReferralItem() {
        Iterator<SettingItem> iterator = this.settingItems.iterator();
        while (iterator.hasNext()) {
            SettingItem item = iterator.next();
            if (item instanceof RefereeItem) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.session = SessionHolder.get(this.getActivity());
        // A fresh creation starts network loads and builds no rows here. A restored fragment
        // instead rebuilds its rows from local preferences without any request.
        if (savedInstanceState == null) {
            this.addSubscription(TorlaNixApiClient.getAppRefereeProfile(329)
                    .subscribe(new RefereeInfoSubscriber(this)));
            // The auth cookie decides sign-in. When signed in, the push profile is fetched for
            // this app's GUID. When signed out, the three email prefs are forced on, and commit
            // writes them before the method continues.
            if (this.session.store.preferences.getString("com.torlanix.cookie.auth", null) != null) {
                this.addSubscription(TorlaNixApiClient.getAllAppPhshProfileDataV2(new MemberCard().getValue("com.torlanix.app.guid"))
                        .subscribe(new NotifyProfileSubscriber(this)));
            } else {
                NotifyPreferences.from(ShopApplication.getInstance()).preferences.edit()
                        .putBoolean("pref_email_promotion", true)
                        .putBoolean("pref_email_price_drop", true)
                        .putBoolean("pref_email_trades_order", true)
                        .commit();
            }
        } else {
            buildItems(NotifyPreferences.from(ShopApplication.getInstance()));
            this.adapter.items.clear();
            this.adapter.items = this.settingItems;
            this.adapter.notifyDataSetChanged();
        }
        // The menu is built on both paths. The reset-device-id entry is added only in debug mode
        // and after clear-data, so clear-data is always first.
        this.menuItems = new ArrayList<ActionItem>();
        this.menuItems.add(new ActionItem(getString(R.string.settings_clear_data), new ClearDataMenuRunnable(this)));
        if (AppConfig.debugMode) {
            this.menuItems.add(new ActionItem(getString(R.string.settings_reset_device_id), new ResetDeviceIdMenuRunnable(this)));
        }
        // Without this call, onCreateOptionsMenu would not run for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_notify_settings, container, false);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.notify_settings_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        recyclerView.setAdapter(this.adapter);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // hostActivity is used only while the fragment is attached.
        if (this.isAdded()) {
            TitleHelper.setTitle(this.hostActivity.getString(R.string.settings_title), this.hostActivity);
        }
    }

    /**
     * resultCode is not read; the auth cookie alone shows whether sign-in succeeded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // LoginRedirect.REQUEST_CODE is the sign-in screen started by toggleEmailNotify. The
        // profile is reloaded only if the user came back signed in.
        if (this.session.store.preferences.getString("com.torlanix.cookie.auth", null) != null && requestCode == LoginRedirect.REQUEST_CODE) {
            this.addSubscription(TorlaNixApiClient.getAllAppPhshProfileDataV2(new MemberCard().getValue("com.torlanix.app.guid"))
                    .subscribe(new NotifyProfileSubscriber(this)));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen name must be set before sendScreenView so the view is reported under this
        // screen.
        Analytics.setScreenName(this.getString(R.string.settings_screen_name));
        Analytics.sendScreenView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the referee prefs on each resume so a referral made elsewhere updates the row.
        // This is skipped until rows exist, and only a RefereeItem row is changed.
        if (this.settingItems != null) {
            if (NotifyPreferences.from(ShopApplication.getInstance()).preferences.getString("newrefereeStore", null) != null) {
                String myReferee = String.format(
                        this.getString(R.string.referee_subtitle),
                        NotifyPreferences.from(ShopApplication.getInstance()).preferences.getString("newrefereeStore", null),
                        NotifyPreferences.from(ShopApplication.getInstance()).preferences.getString("newrefereeName", null));
                SettingItem item = this.findReferralItem();
                if (item != null) {
                    item.setSubtitle(myReferee);
                }
            } else {
                String notReferredYet = this.getString(R.string.referee_not_referred);
                SettingItem item = this.findReferralItem();
                if (item != null) {
                    item.setSubtitle(notReferredYet);
                }
            }
        }
        // Runs even when nothing changed or the rows are not built yet.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Hides the shared menuHolder items before adding this screen's menu.
        this.menuHolder.setItemsVisible(false, false);
        inflater.inflate(R.menu.menu_notify, menu);
        MenuItem debugOnly = menu.findItem(R.id.menu_refresh);
        // When menu_notify has no refresh item, no long-click listener is attached.
        if (debugOnly == null) {
            return;
        }
        View actionView = debugOnly.getActionView();
        View icon = actionView.findViewById(R.id.action_bar_icon_refresh);
        // A long press on the refresh icon goes to DebugMenuLongClickListener, which also gets the
        // menu item.
        icon.setOnLongClickListener(new DebugMenuLongClickListener(this, debugOnly));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_refresh:
                // The dialog opens only once loaded is set and at least one action exists;
                // otherwise the press is still consumed by returning true.
                if (!this.loaded || this.menuItems == null || this.menuItems.size() <= 0) {
                } else {
                    // The titles keep menuItems order, so dialog position i is menuItems entry i.
                    String[] settingNames = new String[this.menuItems.size()];
                    int i = 0;
                    for (ActionItem e : this.menuItems) {
                        settingNames[i] = e.title;
                        i++;
                    }
                    new AlertDialog.Builder(this.getActivity())
                            .setItems(settingNames, new DebugMenuItemClickListener(this))
                            .show();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * One entry in the refresh-menu dialog: the title shown and the action it stands for.
     */
    static final class ActionItem {
        @NonNull
        String title;
        @NonNull
        Runnable action;

        ActionItem(@NonNull String title, @NonNull Runnable action) {
            this.title = title;
            this.action = action;
        }
    }

    /**
     * Int constants for toggleEmailNotify, which indexes typeMap at the value minus one. values()
     * returns a copy, so callers cannot change VALUES.
     */
    static final class EmailType {
        public static final int PROMOTION = 1;
        public static final int PRICE_DROP = 2;
        public static final int TRADES_ORDER = 3;
        private static final int[] VALUES = new int[]{1, 2, 3};

        public static int[] values() {
            return VALUES.clone();
        }

        protected EmailType() {
        }
    }

    /**
     * Fills a byte array of length 6 - 2*shrink. The first byte is seed*4 + 50, and each next byte
     * adds cipherTable[k], with k counting up from start+5. shrink must leave a length of at least
     * 1, and every k used must stay below the table size of 9. The String(byte[], int) constructor
     * with high byte 0 maps each byte to the char of its unsigned value.
     */
    private static String decodeString(byte start, short seed, int shrink) {
        int k = start + 4;
        int length = 6 - shrink * 2;
        int j = seed * 4 + 50;
        int i = 0;
        byte[] cipher = cipherTable;
        byte[] result = new byte[length];
        while (true) {
            k++;
            result[i] = (byte) j;
            if (++i == length) {
                return new String(result, 0);
            }
            j += cipher[k];
        }
    }

    /**
     * Returns the live menu list for use outside the fragment.
     */
    static List<ActionItem> getMenuItems(NotifySettingsFragment fragment) {
        return fragment.menuItems;
    }

    /**
     * Each push toggle pairs a pref key with a server type: promotion to Activity, price drop to
     * TraceList, trades order to TradesOrder, e-coupon to ECoupon, service reply to
     * CustomerService. Each one flips the pref first, then sends the new value.
     */
    static void togglePromotion(NotifySettingsFragment fragment) {
        NotifyPreferences.Settings prefs = NotifyPreferences.from(ShopApplication.getInstance());
        prefs.toggle("pref_promotion", prefs.preferences);
        fragment.updateProfileSwitch(NotifyType.Activity, NotifyPreferences.Settings.isEnabled("pref_promotion", prefs.preferences));
    }

    /**
     * Asks for confirmation; ClearDataConfirmListener handles OK and ClearDataCancelListener
     * handles cancel.
     */
    static void showClearDataDialog(NotifySettingsFragment fragment) {
        new AlertDialog.Builder(fragment.getActivity()).setMessage(fragment.getString(R.string.settings_clear_data))
                .setPositiveButton(fragment.getString(R.string.settings_ok), new ClearDataConfirmListener(fragment))
                .setNegativeButton(fragment.getString(R.string.settings_cancel), new ClearDataCancelListener(fragment)).show();
    }

    /**
     * Changes only the row object; the adapter is not notified here.
     */
    static void setRefereeSubtitle(NotifySettingsFragment fragment, String subtitle) {
        SettingItem item = fragment.findReferralItem();
        if (item != null) {
            item.setSubtitle(subtitle);
        }
    }

    static void togglePriceDrop(NotifySettingsFragment fragment) {
        NotifyPreferences.Settings prefs = NotifyPreferences.from(ShopApplication.getInstance());
        prefs.toggle("pref_price_drop", prefs.preferences);
        fragment.updateProfileSwitch(NotifyType.TraceList, NotifyPreferences.Settings.isEnabled("pref_price_drop", prefs.preferences));
    }

    /**
     * Empties 13 named preference files and the default preferences. apply updates memory at once
     * but writes to disk in the background.
     */
    static void clearAllPreferences(NotifySettingsFragment fragment) {
        Context activity = fragment.getActivity();
        String[] preferenceNames = {"com.torlanix.utils.appRater", "com.torlanix.shared.preference", "FacebookPersonalData",
                "FavoritePreference", "TorlanixGCMRegister",
                "com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", "com.torlanix.app.migration", "LbsDate",
                "com.torlanix.searchview.searchResult", "com.torlanix.notify.message", "com.torlanix.ShopInfo",
                "com.torlanix.shopapp.ShopContractSettingUtils", "udidhelper.udidsharepreference"};
        // The bound 13 equals the array length, so a name added to the array is skipped unless
        // this bound grows with it.
        for (int i = 0; i < 13; i++) {
            SharedPreferences.Editor editor = activity.getSharedPreferences(preferenceNames[i], Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.apply();
        }
        // The default preferences are cleared as well, after the named files.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().apply();
    }

    /**
     * Requests the email settings; EmailNotifySettingSubscriber handles the reply.
     */
    static void loadEmailNotificationSetting(NotifySettingsFragment fragment) {
        fragment.addSubscription(TorlaNixApiClient.getEmailNotificationSetting(329).subscribe(new EmailNotifySettingSubscriber(fragment)));
    }

    /**
     * type must be an EmailType value from 1 to 3, since it indexes typeMap at type minus 1. When
     * signed out, the sign-in screen opens with LoginRedirect.REQUEST_CODE and nothing is toggled.
     */
    static void toggleEmailNotify(NotifySettingsFragment fragment, int type) {
        if (fragment.session.store.preferences.getString("com.torlanix.cookie.auth", null) != null) {
            // type picks typeMap[type - 1]. Cases 1 to 3 each flip one email pref and rebuild the
            // stored JSON with updateEmailNotifyData. Example: PRICE_DROP (2) reads typeMap[1].
            // Any other mapped value toggles nothing but still sends the stored data below.
            switch (EmailTypeSwitchMap.typeMap[type - 1]) {
                case 1: {
                    NotifyPreferences.Settings prefs = NotifyPreferences.from(ShopApplication.getInstance());
                    prefs.toggle("pref_email_promotion", prefs.preferences);
                    prefs.updateEmailNotifyData("pref_email_promotion", prefs.preferences);
                    break;
                }
                case 2: {
                    NotifyPreferences.Settings prefs = NotifyPreferences.from(ShopApplication.getInstance());
                    prefs.toggle("pref_email_price_drop", prefs.preferences);
                    prefs.updateEmailNotifyData("pref_email_price_drop", prefs.preferences);
                    break;
                }
                case 3: {
                    NotifyPreferences.Settings prefs = NotifyPreferences.from(ShopApplication.getInstance());
                    prefs.toggle("pref_email_trades_order", prefs.preferences);
                    prefs.updateEmailNotifyData("pref_email_trades_order", prefs.preferences);
                    break;
                }
                default:
                    break;
            }
            // The stored JSON defaults to an empty string, for which Gson returns null, so nothing
            // is sent until email data has been stored.
            String emailString = NotifyPreferences.from(ShopApplication.getInstance()).preferences.getString("pref_email_notify_data", "");
            EmailNotificationData emailNotificationData = ApiInitializer.gson.fromJson(emailString, EmailNotificationData.class);
            if (emailNotificationData != null) {
                fragment.addSubscription(TorlaNixApiClient.updateEmailNotificationSetting(329, emailNotificationData)
                        .subscribe(new UpdateEmailNotifySubscriber(fragment)));
            }
            // When signed in, the method ends here and never opens sign-in.
            return;
        }
        // When signed out, the chosen switch is not toggled and is not replayed after sign-in;
        // onActivityResult only reloads the push profile.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ListenerHost.class), LoginRedirect.REQUEST_CODE);
    }

    /**
     * commit writes the flag synchronously before returning.
     */
    static void setRefereeLogin(NotifySettingsFragment fragment, boolean value) {
        NotifyPreferences.from(ShopApplication.getInstance()).preferences.edit().putBoolean("newrefereelogin", value).commit();
    }

    /**
     * Always returns the app-wide settings, whichever fragment is passed.
     */
    static NotifyPreferences.Settings getNotifyPreferences(NotifySettingsFragment fragment) {
        return NotifyPreferences.from(ShopApplication.getInstance());
    }

    /**
     * Enables the refresh-menu dialog by setting loaded to true; the result is true on every call.
     */
    static boolean setLoaded(NotifySettingsFragment fragment, boolean value) {
        fragment.loaded = true;
        return true;
    }

    /**
     * Does nothing when the fragment is detached and has no activity.
     */
    static void openMarketPage(NotifySettingsFragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.startActivity(ApiInitializer.createMarketIntent(activity));
        }
    }

    static void toggleTradesOrder(NotifySettingsFragment fragment) {
        NotifyPreferences.Settings prefs = NotifyPreferences.from(ShopApplication.getInstance());
        prefs.toggle("pref_trades_order", prefs.preferences);
        fragment.updateProfileSwitch(NotifyType.TradesOrder, NotifyPreferences.Settings.isEnabled("pref_trades_order", prefs.preferences));
    }

    /**
     * Stores a fresh random UUID under the device-id key. clearAllPreferences also empties this
     * same file.
     */
    static void resetDeviceId(NotifySettingsFragment fragment) {
        Context activity = fragment.getActivity();
        String deviceId = UUID.randomUUID().toString();
        SharedPreferences.Editor editor = activity.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE).edit();
        editor.putString("com.torlanix.shopapp.pref.key.device.id", deviceId);
        editor.commit();
    }

    static void toggleECoupon(NotifySettingsFragment fragment) {
        NotifyPreferences.Settings prefs = NotifyPreferences.from(ShopApplication.getInstance());
        prefs.toggle("pref_ecoupon", prefs.preferences);
        fragment.updateProfileSwitch(NotifyType.ECoupon, NotifyPreferences.Settings.isEnabled("pref_ecoupon", prefs.preferences));
    }

    /**
     * Starts AboutFragment with empty arguments, only while the fragment is attached.
     */
    static void openAboutPage(NotifySettingsFragment fragment) {
        if (fragment.getActivity() != null) {
            FragmentActivity activity = fragment.getActivity();
            Bundle bundle = new Bundle();
            FragmentLauncher launcher = FragmentLauncher.of(AboutFragment.class);
            launcher.arguments = bundle;
            launcher.start(activity);
        }
    }

    /**
     * Opens PrivacyPolicyFragment through the content-redirect action, with the home button hidden
     * and a slide-in from the right.
     */
    static void openPrivacyPolicyPage(NotifySettingsFragment fragment) {
        if (fragment.getActivity() != null) {
            FragmentActivity activity = fragment.getActivity();
            Bundle bundle = new Bundle();
            bundle.putBoolean("com.torlanix.extra.loadHomeBtn", false);
            RedirectLauncher launcher = new RedirectLauncher();
            launcher.fragmentClass = PrivacyPolicyFragment.class;
            launcher.action = "com.torlanix.CONTENT_REDIRECT";
            launcher.enterAnimation = R.anim.slide_in_right;
            launcher.exitAnimation = R.anim.slide_out_left;
            launcher.arguments = bundle;
            launcher.start(activity);
        }
    }

    static void toggleServiceReply(NotifySettingsFragment fragment) {
        NotifyPreferences.Settings prefs = NotifyPreferences.from(ShopApplication.getInstance());
        prefs.toggle("pref_serv_reply", prefs.preferences);
        fragment.updateProfileSwitch(NotifyType.CustomerService, NotifyPreferences.Settings.isEnabled("pref_serv_reply", prefs.preferences));
    }

    /**
     * Clears the CacheManager cache, then the installed HTTP response cache.
     * HttpResponseCache.getInstalled() returns null when no cache is installed, and the catch
     * absorbs the resulting exception, so the toast still shows.
     */
    static void clearCache(NotifySettingsFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        CacheManager.getInstance(fragment.getActivity()).cache.clear();
        try {
            HttpResponseCache.getInstalled().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The toast uses the application context of hostActivity and is shown only while the
        // fragment is attached.
        if (activity != null) {
            Context context = fragment.hostActivity;
            String message = fragment.getString(R.string.settings_cache_cleared);
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same launch as the privacy page, but with ServiceTermsFragment.
     */
    static void openServiceTermsPage(NotifySettingsFragment fragment) {
        if (fragment.getActivity() != null) {
            FragmentActivity activity = fragment.getActivity();
            Bundle bundle = new Bundle();
            bundle.putBoolean("com.torlanix.extra.loadHomeBtn", false);
            RedirectLauncher launcher = new RedirectLauncher();
            launcher.fragmentClass = ServiceTermsFragment.class;
            launcher.action = "com.torlanix.CONTENT_REDIRECT";
            launcher.enterAnimation = R.anim.slide_in_right;
            launcher.exitAnimation = R.anim.slide_out_left;
            launcher.arguments = bundle;
            launcher.start(activity);
        }
    }
}
