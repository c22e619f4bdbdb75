package app.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The main screen: a toolbar over the home screen (HomeFragment). On start from the launch screen
 * it checks for an app announcement.
 */
public class MainActivity extends BaseActivity implements AnnouncementDialog.Listener {

    public static final String EXTRA_FROM = "com.torlanix.main.from";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setOnClickListener(new DelegatingClickListener(this));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, new HomeFragment()).commit();
            if (getIntent().getIntExtra(EXTRA_FROM, 0) == 1) {
                checkAnnouncement();
            }
        }
    }

    private void checkAnnouncement() {
        AnnouncementPrefs prefs = new AnnouncementPrefs(this);
        TorlaNixApiClient.getAppAnnouncementList(329,
                prefs.preferences.getString(AnnouncementPrefs.KEY, ""),
                prefs.preferences.getString(AnnouncementPrefs.KEY_POSITION, ""), "1")
                .subscribe(new AnnouncementSubscriber(this));
    }

    /** A tap on the toolbar goes back to the home screen. */
    void handleClick() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onAnnouncementAction(Announcement.Action action) {
        if (!StringUtils.isEmpty(action.getUrl())) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action.getUrl())));
        }
    }
}
