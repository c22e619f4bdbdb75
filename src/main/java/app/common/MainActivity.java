/*
 * Hosts HomeFragment under a toolbar. It adds the fragment and runs its startup checks only on a
 * fresh start, not on recreation. A start from the launch screen also loads announcements and
 * counts the launch for AppRater. When the device has a push guid, it fetches the push profile,
 * has NotifyProfileMapper adjust it, and records the app version after the reply. onVersionUpgrade
 * carries locally saved notification switches into the fetched profiles.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.utils.AppRater;

import java.util.List;

/**
 * The main screen: a toolbar with the cart over the home screen (HomeFragment). On start from the
 * launch screen it checks for an app announcement and counts the launch for the rate prompt
 * (AppRater).
 */
public class MainActivity extends BaseActivity implements AnnouncementDialog.Listener {

    /**
     * Only the value 1 runs the launch checks. A missing extra reads as 0.
     */
    public static final String EXTRA_FROM = "com.torlanix.main.from";

    /** Holds the app version the push profile was last brought up to ("lastUpgradedAppVersion"). */
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        setContentView(R.layout.main_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setOnClickListener(new DelegatingClickListener(this));
        // savedInstanceState is null only on the first creation. Recreation after rotation
        // therefore neither adds a second HomeFragment nor repeats the checks.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, new HomeFragment()).commit();
            if (getIntent().getIntExtra(EXTRA_FROM, 0) == 1) {
                checkAnnouncement();
                AppRater.appLaunched(this);
            }
            upgradePushProfile();
        }
    }

    /** The cart item (menu_main); the home screen refreshes its badge. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    private void checkAnnouncement() {
        AnnouncementPrefs prefs = new AnnouncementPrefs(this);
        // The stored announcement and position values are sent, with "" when none is stored,
        // together with "1".
        TorlaNixApiClient.getAppAnnouncementList(329,
                prefs.preferences.getString(AnnouncementPrefs.KEY, ""),
                prefs.preferences.getString(AnnouncementPrefs.KEY_POSITION, ""), "1")
                .subscribe(new AnnouncementSubscriber(this));
    }

    /**
     * On the first run and after an app upgrade the device's push profile is adjusted and sent
     * back (NotifyProfileMapper); the version is then recorded. A device without a guid from the
     * push server has no profile yet.
     */
    private void upgradePushProfile() {
        String guid = new MemberCard().getValue("com.torlanix.app.guid");
        // getValue returns "" for a missing key, so a device without a guid stops here.
        if (guid.isEmpty()) {
            return;
        }
        TorlaNixApiClient.getAllAppPhshProfileDataV2(guid).flatMap(new NotifyProfileMapper(this))
                .subscribe(new BaseSubscriber<ReturnCode>() {
                    @Override
                    public void onNext(ReturnCode returnCode) {
                        try {
                            // The version is recorded only when a reply arrives. A failed request
                            // leaves the old value, so a later start tries again.
                            preferences.edit().putInt("lastUpgradedAppVersion",
                                    getPackageManager().getPackageInfo(getPackageName(), 0).versionCode).apply();
                        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                            // The running app's own package is always found.
                        }
                    }
                });
    }

    /**
     * After an upgrade the switches the user set on this device before (in the notification
     * settings) go into the server's profile.
     */
    void onVersionUpgrade(int previousVersion, int currentVersion, List<NotifyProfile> profiles) {
        NotifyPreferences.Settings settings = NotifyPreferences.from(this);
        // Only a profile whose type name matches a NotifyType with a prefKey the user saved is
        // overwritten. For example, a saved false turns that profile's switch off; every other
        // profile keeps the server's value.
        for (NotifyProfile profile : profiles) {
            NotifyType type = EnumHelper.findByName(profile.type, NotifyType.values());
            if (type != null && type.prefKey != null && settings.preferences.contains(type.prefKey)) {
                // The default of true is never used, because contains was checked first.
                profile.switchValue = settings.preferences.getBoolean(type.prefKey, true);
            }
        }
    }

    /** A tap on the toolbar goes back to the home screen. */
    void handleClick() {
        // Passing null with POP_BACK_STACK_INCLUSIVE pops every back stack entry. Only the
        // HomeFragment added without a back stack entry remains.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onAnnouncementAction(Announcement.Action action) {
        // An action with an empty URL does nothing. Any other URL goes to an ACTION_VIEW intent,
        // which throws ActivityNotFoundException when no app can handle it.
        if (!StringUtils.isEmpty(action.getUrl())) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action.getUrl())));
        }
    }
}
