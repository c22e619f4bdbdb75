/*
 * Shows the notification screen as a tab strip over a ViewPager, filled from a combined request
 * for the shop introduction and the frontend count. The static helpers take the fragment as an
 * argument and reach its views and preferences through it. They build each tab's TabInfo from a
 * NotifyWrapper, split messages between an activity tab and a member tab, and refresh the strip's
 * tab views and badges. The refresh menu item opens a device-info dialog only while notifyLoaded
 * is set, and every press clears that flag again. Creating the screen also clears the stored
 * has-new-message flag.
 */
package app.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.notify.NotifyWrapper;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import rx.Observable;

public class NotifyTabFragment extends BaseFragment
{
    // encoded data read by decodeString
    private static final byte[] STRING_DATA = {112, 91, 6, 15, 18, 3, 1, -15, 7, 59, -11, 8, -60, 12, -8, 59, -53, -12, 2, -15,
            7, 55, 4, -11, 8, -60, 12, -8, 59, -53, -12, 2};

    /**
     * Its tabContainer holds one NotifyTabView per tab. updateTabViews indexes it by tab position,
     * and onResume treats an empty container as the sign that data must still be loaded.
     */
    TabBarView tabStrip;
    ViewPager viewPager;
    ProgressBar progressBar;

    /**
     * Supplies the ad-tracking id and its stored time for the device-info dialog. It is created in
     * onCreate.
     */
    private AdTrackingHelper trackingStore;
    /**
     * Gates the device-info dialog. It becomes true through setNotifyLoaded and is reset to false
     * on every refresh press.
     */
    boolean notifyLoaded = false;
    /**
     * The default tab kind, replaced in onCreate when the arguments name one.
     */
    NotifyTabType tabType = NotifyTabType.NormalMessage;

    NotifyDataLoader dataLoader;

    /**
     * The announcement tab carries the shop introduction under its bundle key and is always built
     * with no new badge.
     */
    static TabPagerAdapter.TabInfo createAnnouncementTab(NotifyTabFragment fragment, String title, NotifyWrapper wrapper, String tag)
    {
        ShopIntroduction introduction = wrapper.shopIntroduction;
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.torlanix.notify.announce.bundle", introduction);
        return new TabPagerAdapter.TabInfo(title, bundle, tag, false);
    }

    /**
     * Tab i of the list is written to child i of the strip's container, so the container must
     * already hold at least as many NotifyTabView children as there are tabs. Each badge is made
     * visible for hasNew and set to GONE otherwise, so a reused view drops a stale badge.
     */
    static void updateTabViews(NotifyTabFragment fragment, ArrayList<TabPagerAdapter.TabInfo> tabs)
    {
        for (int i = 0; i < tabs.size(); i++)
        {
            NotifyTabView tabView = (NotifyTabView) fragment.tabStrip.tabContainer.getChildAt(i);
            TabPagerAdapter.TabInfo tab = tabs.get(i);
            tabView.setText(tab.getTitle());
            TabTextStyler.apply(tabView.titleView);
            if (tab.hasNew())
            {
                tabView.badgeView.setVisibility(View.VISIBLE);
            }
            else
            {
                tabView.badgeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the flag that lets the refresh item open the device-info dialog, and reports true.
     */
    static boolean setNotifyLoaded(NotifyTabFragment fragment, boolean loaded)
    {
        fragment.notifyLoaded = true;
        return true;
    }

    /**
     * Keeps only messages whose Type matches AllAct or ShopAct, ignoring case. It compares the
     * first kept message's time with the time stored under the activity key and stores the newer
     * one. Example: stored 1000 and a first time of 1500 gives hasNew true and stores 1500; a
     * second build with the same data finds 1500 not greater and gives false.
     */
    static TabPagerAdapter.TabInfo createActivityNotifyTab(NotifyTabFragment fragment, String title, NotifyWrapper wrapper, String tag)
    {
        ArrayList<NotifyMessage> messages = new ArrayList<>();
        boolean hasNew = false;
        for (NotifyMessage message : wrapper.messages)
        {
            String type = message.Type;
            if (type.equalsIgnoreCase(NotifyType.AllAct.toString()) || type.equalsIgnoreCase(NotifyType.ShopAct.toString()))
            {
                messages.add(message);
            }
        }
        // An empty list skips the preference check, so the tab has no badge and the stored time is
        // kept.
        if (!messages.isEmpty())
        {
            NotifyPreferences preferences = new NotifyPreferences(fragment.getActivity());
            long timeLong = messages.get(0).DateTime.getTimeLong();
            if (timeLong > preferences.prefs.getLong("com.torlanix.notify.last.notify.time", 0L))
            {
                hasNew = true;
                preferences.prefs.edit().putLong("com.torlanix.notify.last.notify.time", timeLong).apply();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.torlanix.notify.bundle", messages);
        return new TabPagerAdapter.TabInfo(title, bundle, tag, hasNew);
    }

    /**
     * Uses the complement of createActivityNotifyTab's filter, so a message goes to one tab or the
     * other, never both. It stores its time under its own member key, so the two badges are
     * tracked independently.
     */
    static TabPagerAdapter.TabInfo createMemberNotifyTab(NotifyTabFragment fragment, String title, NotifyWrapper wrapper, String tag)
    {
        ArrayList<NotifyMessage> messages = new ArrayList<>();
        boolean hasNew = false;
        for (NotifyMessage message : wrapper.messages)
        {
            String type = message.Type;
            if (!type.equalsIgnoreCase(NotifyType.AllAct.toString()) && !type.equalsIgnoreCase(NotifyType.ShopAct.toString()))
            {
                messages.add(message);
            }
        }
        if (!messages.isEmpty())
        {
            NotifyPreferences preferences = new NotifyPreferences(fragment.getActivity());
            long timeLong = messages.get(0).DateTime.getTimeLong();
            if (timeLong > preferences.prefs.getLong("com.torlanix.notify.last.member.notify.time", 0L))
            {
                hasNew = true;
                preferences.prefs.edit().putLong("com.torlanix.notify.last.member.notify.time", timeLong).apply();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.torlanix.notify.bundle", messages);
        return new TabPagerAdapter.TabInfo(title, bundle, tag, hasNew);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle, because it is read here without a
        // null check.
        Bundle arguments = this.getArguments();
        if (arguments.containsKey("com.torlanix.notifytab.tab"))
        {
            String type = arguments.getString("com.torlanix.notifytab.tab");
            // The tab name from the arguments is looked up among the NotifyTabType constants.
            tabType = EnumHelper.findByName(type, NotifyTabType.values());
        }

        // The shared has-new-message flag is cleared on every creation, before any data is loaded.
        new NotifyPreferences(getActivity()).prefs.edit().putBoolean("com.torlanix.notifymessage.has.new.notify.message", false).apply();
        this.trackingStore = new AdTrackingHelper(this.getActivity());
        // Required for onCreateOptionsMenu to be called, which creates the refresh item and its
        // long-press listener.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_notify_tabview, container, false);
        tabStrip = (TabBarView) rootView.findViewById(R.id.fragment_notify_tabstrip);

        // setup tabstrip
        tabStrip.setCustomTabView(R.layout.listitem_notify_tab, R.id.text_view_listitem_notify_tab_text);

        viewPager = (ViewPager) rootView.findViewById(R.id.fragment_notify_list_pager);
        progressBar = (ProgressBar) rootView.findViewById(R.id.fragment_notify_progress_bar);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The action bar title is set only while the fragment is added to its activity.
        if (isAdded())
        {
            ViewUtils.setActionBarTitle(this.hostActivity.getString(R.string.global_message), this.hostActivity);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Loading runs only while the strip has no tab views, so a later resume reuses the
        // existing tabs and sends no new request.
        if (tabStrip.tabContainer.getChildCount() == 0)
        {
            progressBar.setVisibility(View.VISIBLE);
            // combineLatest waits until both the shop introduction and the flat-mapped count
            // result have emitted, then merges them through NotifyTabCombineFunc. The subscription
            // is registered through addSubscription.
            addSubscription(Observable.combineLatest(TorlaNixApiClient.getShopIntroduction(329),
                    TorlaNixApiClient.getFrontendCount(329).flatMap(new NotifyFlatMapFunc(this)),
                    new NotifyTabCombineFunc(this))
                    .subscribe(new NotifyTabSubscriber(this)));
        }

        ScreenLevel.apply(tabStrip, ScreenLevel.LevelOne);

    }

    @Override
    protected final ScreenLevel getLevel()
    {
        return ScreenLevel.LevelZero;
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Sent on every start, so returning to the screen logs another screen view.
        Analytics.setScreenName(getString(R.string.notify_page_name));
        Analytics.sendScreenView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        menuHolder.setItemsVisible(false, false);
        inflater.inflate(R.menu.menu_notify, menu);

        // long press to show device info
        final MenuItem refresh = menu.findItem(R.id.menu_refresh);
        // Without a refresh item there is no icon to long-press, so the inflated menu is left as
        // it is.
        if (refresh == null)
            return;

        // The refresh item must carry an action view that contains the refresh icon.
        final View actionView = refresh.getActionView();
        actionView.findViewById(R.id.action_bar_icon_refresh).setOnLongClickListener(new RefreshLongClickListener(this, refresh));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
        case R.id.menu_refresh:
            // The dialog opens only when notifyLoaded was set beforehand. The flag is cleared
            // after either branch, so each later press needs it set again.
            if (notifyLoaded)
            {
                final ServerConfig serverConfig = ShopApplication.getServerConfig();
                final int shopId = serverConfig.shopId;
                String versionName = "";
                int versionCode = -1;
                String packageName = "";

                // If the package lookup fails, the version name, version code and package name
                // keep their defaults of empty, -1 and empty.
                try
                {
                    PackageManager manager = getActivity().getPackageManager();
                    PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);

                    versionName = info.versionName;
                    versionCode = info.versionCode;
                    packageName = info.packageName;
                }
                catch (PackageManager.NameNotFoundException e)
                {
                }

                String versionGit = getString(R.string.version_centralized);
                String gcmToken = "";
                String deviceId = new DeviceIdProvider(getActivity()).getDeviceId();
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
                String guid;

                MemberCard memberCard = new MemberCard();
                guid = memberCard.getValue("com.torlanix.app.guid");
                String frCookie = trackingStore.prefs.getString("AdTrackingHelper.adtrackid", "");

                // A value of -1 means no time was stored and is shown as an empty string. Any
                // other value is a millisecond time, formatted as yyyy/MM/dd HH:mm in the default
                // locale.
                long keyTimeMs = trackingStore.prefs.getLong("AdTrackingHelper.timekey", -1L);
                String frCookieTimeStr;
                if (keyTimeMs == -1)
                {
                    frCookieTimeStr = "";
                }
                else
                {
                    Date date = new Date();
                    date.setTime(keyTimeMs);
                    frCookieTimeStr = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(date);
                }

                // The token counts as sent when a GUID is stored. Only then is the GCM token read;
                // otherwise it stays empty.
                boolean isTokenUpToServer = !memberCard.getValue("com.torlanix.app.guid").isEmpty();
                if (isTokenUpToServer)
                {
                    gcmToken = memberCard.getValue("com.torlanix.gcm.token");
                }

                PrefsManager prefsManager = PrefsManager.get(getActivity());
                // Both cookie values default to null, which StringBuffer.append writes as the text
                // null.
                String uAuth = prefsManager.preferences.getString("com.torlanix.cookie.uauth", null);
                String auth = prefsManager.preferences.getString("com.torlanix.cookie.auth", null);

                // Both server lines pass decodeString keys derived from the same table entry.
                // apiLength and phpStart are one less than that entry.
                byte apiLength = (byte) (STRING_DATA[6] - 1);
                byte apiStart = STRING_DATA[6];
                byte phpLength = STRING_DATA[6];
                byte phpStart = (byte) (phpLength - 1);

                // Each entry is one label and its value followed by a blank line. The Left Link
                // and Right Link entries carry no value.
                StringBuffer deviceInfo = new StringBuffer()
                        .append("Shop Id: ").append(shopId).append("\n\n")
                        .append("Version Name: ").append(versionName).append("\n\n")
                        .append("Version Code: ").append(versionCode).append("\n\n")
                        .append("Version Git: ").append(versionGit).append("\n\n")
                        .append("GUID: ").append(guid).append("\n\n")
                        .append("GCM Token: ").append(gcmToken).append("\n\n")
                        .append("GCM update to server: ").append(isTokenUpToServer).append("\n\n")
                        .append("FR Cookie: ").append(frCookie).append("\n\n")
                        .append("FR Cookie TimeStamp: ").append(frCookieTimeStr).append("\n\n")
                        .append("Package Name: ").append(packageName).append("\n\n")
                        .append("GA ID: ").append(getString(R.string.gaId)).append("\n\n")
                        .append("GA ID Global: ").append(getString(R.string.gaIdglobal)).append("\n\n")
                        .append("API server: ").append(decodeString(apiLength, apiStart, apiStart).intern()).append("\n\n")
                        .append("Web Server: ").append(StringDecoder.decodeFirstKey()).append("\n\n")
                        .append("APP Server: ").append(StringDecoder.decodeSecondKey()).append("\n\n")
                        .append("PHP Server: ").append(decodeString(phpLength, phpStart, phpStart).intern()).append("\n\n")
                        .append("CDN Server: ").append(serverConfig.cdnServerHostName).append("\n\n")
                        .append("Device Id: ").append(deviceId).append("\n\n")
                        .append("uAuth: ").append(uAuth).append("\n\n")
                        .append("Auth: ").append(auth).append("\n\n")
                        .append("ECoupon: ").append(ConfigKeys.hasSettingG()).append("\n\n")
                        .append("LBS: ").append(ConfigKeys.hasSettingN()).append("\n\n")
                        .append("BrandIdentity: ").append(AppConfig.brandingEnabled).append("\n\n")
                        .append("Left Link: ").append("\n\n")
                        .append("Right Link: ").append("\n\n")
                        .append("Article: ").append(ConfigKeys.hasSettingN()).append("\n\n")
                        .append("Album: ").append(ConfigKeys.hasSettingN()).append("\n\n")
                        .append("Video: ").append(ConfigKeys.hasSettingN()).append("\n\n")
                        .append("FanPage: ").append(ConfigKeys.hasSettingN()).append("\n\n")
                        .append("LocationWizard: ").append(ConfigKeys.hasSettingN()).append("\n\n")
                        .append("LocationMember: ").append(serverConfig.hasLocationMemberModule).append("\n\n")
                        .append("Referee: ").append(ConfigKeys.hasSettingD()).append("\n\n")
                        .append("Member: ").append(ConfigKeys.hasSettingN()).append("\n\n")
                        .append("OfficialShopUrl: ").append(ConfigKeys.hasSettingL()).append("\n\n")
                        .append("OfficialShopUrl Host: ").append(ConfigKeys.getSettingM()).append("\n\n")
                        .append("Smart WiFi: ").append(ConfigKeys.hasSettingN()).append("\n\n")
                        .append("Facebook Ref Scheme:").append(getString(R.string.facebook_deeplink_ref_scheme)).append("\n\n")
                        .append("FacebookAppID:").append(getString(R.string.facebook_app_id)).append("\n\n")
                        .append("Appsflyer: ").append(ConfigKeys.hasSettingN())
                        .append("\n\n")
                        .append("\n\n");
                final View deviceInfoLayout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_view_refresh_appinfo, null);
                final TextView deviceInfoTextView = (TextView) deviceInfoLayout.findViewById(R.id.device_info_text);
                final String deviceInfoText = deviceInfo.toString();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
                {
                    // Selectable text lets the values be copied; the call is guarded by the SDK
                    // check.
                    deviceInfoTextView.setTextIsSelectable(true);
                }
                deviceInfoTextView.setText(deviceInfoText);

                // The share button hands the same text shown in the dialog to ShareClickListener.
                final ShareRequest shareRequest = new ShareRequest(new ShareTarget(deviceInfoText), getActivity());
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setCancelable(true)
                        .setTitle("Device Info")
                        .setView(deviceInfoLayout);
                builder.setPositiveButton(getActivity().getText(R.string.share), new ShareClickListener(shareRequest));

                // Cancel only closes the dialog.
                builder.setNegativeButton(getActivity().getText(R.string.cancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which)
                    {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
            notifyLoaded = false;
            // Returning true marks the refresh item as handled.
            return true;

        default:
            // Any other item is passed to the base fragment.
            return super.onOptionsItemSelected(item);
        }
    }

    // decodes an entry of STRING_DATA
    private static String decodeString(short lengthKey, short startKey, byte seed)
    {
        // Each output byte comes from a running value. The value starts at seed * 22 + 97, is
        // written as the next byte, and then drops by the following table entry.
        int value = seed * 22 + 97;
        int index = 0;
        // Reading begins one entry after 18 - startKey * 15, because position is advanced before
        // each subtraction. Every entry read must lie inside STRING_DATA.
        int position = 18 - startKey * 15;
        byte[] data = STRING_DATA;
        // The output length is 16 - lengthKey * 2; for example, lengthKey 5 gives 6 bytes. It must
        // be at least 1, because the loop writes result[0] before it checks for the end.
        int length = 16 - lengthKey * 2;
        byte[] result = new byte[length];
        int last = length - 1;
        while (true)
        {
            // Only the low 8 bits of value are kept, so the running value may wrap around.
            result[index] = (byte) value;
            if (index == last)
            {
                // With hibyte 0, this String constructor turns each byte into the char with the
                // same unsigned value, without using a charset.
                return new String(result, 0);
            }
            index++;
            position++;
            value -= data[position];
        }
    }
}
