/*
 * Runs the launch screen: on each resume it checks connectivity, showing an offline layout if
 * there is none, and otherwise resets four readiness flags and starts the guest-cookie and channel
 * request chain and the deferred app-link fetch. The private flags and other state are exposed
 * through static methods that take the activity as an argument, so other objects can set flags,
 * read helpers and call tryNavigate. Only once all four flags are set does tryNavigate record a
 * referrer source and post the delayed launch runnable. Rx subscriptions are cleared on pause, the
 * event bus is registered in onStart and unregistered in onStop, and the pending launch is removed
 * in onDestroy.
 */
package com.torlanix;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.facebook.applinks.AppLinkData;
import com.torlanix.event.GCMFailEvent;
import com.torlanix.event.GCMRegEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.common.AlertHost;
import app.common.Analytics;
import app.common.AppConfig;
import app.common.BaseActivity;
import app.common.AppEventBus;
import app.common.DelayedLaunchRunnable;
import app.common.DeferredLinkListener;
import app.common.ChannelInitFunc;
import app.common.NotifyRegisterSubscriber;
import app.common.BrandingExpandState;
import app.common.GcmRegisterSubscriber;
import app.common.GcmSettings;
import app.common.GuestCookieFunc;
import app.common.GuestCookieTask;
import app.common.InitSubscriber;
import app.common.LoadingHelper;
import app.common.LoginCallbacks;
import app.common.MemberCard;
import app.common.OfflineClickListener;
import app.common.OfflineView;
import app.common.RedirectIntent;
import app.common.ReferrerTracker;
import app.common.SessionHolder;
import app.common.ShopApplication;
import app.common.StartHomeTask;

import rx.subscriptions.CompositeSubscription;

public class WelcomePageActivity
		extends BaseActivity
{
    private final Handler handler = new Handler();
    private boolean navigationStarted = false;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Posted to the handler once startup completes; onDestroy removes it so it cannot run after
     * the activity is gone.
     */
    private DelayedLaunchRunnable delayedLaunch = new DelayedLaunchRunnable(this);

    private OfflineView offlineView;
    private LoadingHelper loadingHelper;
    private AlertHost splashHelper;
    private LoginCallbacks.Callback loginCallback;

    /**
     * These four flags gate tryNavigate and are reset together in resetAndStartLoading, so a
     * reload must see every step report again.
     */
    private boolean apiLoaded;
    private boolean deferredLinkChecked;
    private boolean appLinkChecked;
    private boolean gcmFlowDone;

    private void resetAndStartLoading() {
        // Drops any requests from an earlier attempt before starting new ones, so stale results
        // from a previous resume are not delivered.
        subscriptions.clear();

        loadingHelper = new LoadingHelper(this);

        apiLoaded = false;
        deferredLinkChecked = false;
        appLinkChecked = false;
        gcmFlowDone = false;

        loadInitialData();
        // Runs alongside the API chain; its listener is given the activity, so the deferred-link
        // result can be reported back through it.
        AppLinkData.fetchDeferredAppLinkData(this, new DeferredLinkListener(this));
    }

    private void loadInitialData() {
        subscriptions.add(TorlaNixApiClient.getGuestCookie()
                .flatMap(new GuestCookieFunc(this))
                .flatMap(new ChannelInitFunc(this))
                .subscribe(new InitSubscriber(this)));
    }

    // Proceeds only after all four startup steps have reported completion.
    private void tryNavigate() {
        // May be called any number of times; it does nothing until the last of the four steps is
        // reported.
        if (apiLoaded && deferredLinkChecked && appLinkChecked && gcmFlowDone) {
            ReferrerTracker tracker = new ReferrerTracker(this);

            // The extra is looked up three times; a missing key or a non-matching value falls
            // through to the scheme check below.
            boolean hasFromGcmExtra = getIntent().getExtras() != null &&
                    getIntent().getExtras().containsKey("com.torlanix.welcomepageactivity.fromwhere") &&
                    getIntent().getExtras().get("com.torlanix.welcomepageactivity.fromwhere").equals("FromGcm");

            if (hasFromGcmExtra) {
                String frcode = getIntent().getStringExtra("com.torlanix.welcomepageactivity.frcode");
                // Example: fromwhere "FromGcm" with frcode "" or absent tracks "direct", while
                // frcode "abc" tracks "abc".
                if (frcode != null && !frcode.isEmpty()) {
                    tracker.track(frcode);
                } else {
                    tracker.track("direct");
                }
            } else {
                String appScheme = getIntent().getScheme();
                // Only an http scheme or the app's own scheme counts as a referral; for example,
                // "https" or no data URI tracks nothing.
                if (appScheme != null && ("http".equals(appScheme) || getString(R.string.app_scheme).equals(appScheme))) {
                    tracker.track("ref");
                }
            }
            handler.post(delayedLaunch);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.init();

        GcmSettings.getInstance().enabled = false;
        splashHelper = new AlertHost(this);
        loginCallback = new LoginCallbacks.Callback();

        Analytics.init(this);
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                Analytics.trackDeepLink(data);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppEventBus.getInstance().register(this, false, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (AppConfig.debugEnabled) {
            BrandingExpandState.getInstance().setExpanded(false);
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // Connected or connecting both count as online; with no active network the offline layout
        // is shown instead and no loading starts.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            setContentView(R.layout.launcher_activity);
            View bg = findViewById(R.id.launcher_bg);
            ShopApplication.getInstance();
            bg.setBackgroundColor(-1144158);

            // Called on every resume, and onPause clears the subscriptions, so loading restarts
            // from scratch after any pause.
            resetAndStartLoading();
        } else {
            setContentView(R.layout.launcher_without_network);
            offlineView = (OfflineView) findViewById(R.id.offline_view);
            offlineView.setOnOfflineClickListener(new OfflineClickListener(this));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        subscriptions.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppEventBus.getInstance().unregister(this);
    }

    public void onEventMainThread(GCMRegEvent event) {
        // Removing the sticky event keeps it from being delivered again the next time onStart
        // registers this activity.
        AppEventBus.getInstance().removeStickyEvent(event);
        sendGcmRegistration(event.mRegId, event.mType);
    }

    private void sendGcmRegistration(String regId, int type) {
        // Type 0 registers for notifications with the loading helper's access token, type 1
        // updates the token for the stored guid, and any other type does nothing.
        if (type == 0) {
            String accessToken = loadingHelper.getAccessToken();
            subscriptions.add(TorlaNixApiClient
                    .getNotifyRegisterRequest(accessToken, 329, regId)
                    .subscribe(new NotifyRegisterSubscriber(this)));
            return;
        }
        if (type == 1) {
            String guid = new MemberCard().getValue("com.torlanix.app.guid");
            // The update is skipped when no guid is stored or regId is null; an empty regId, as
            // sent after a failure, still goes through.
            if (!guid.isEmpty() && regId != null) {
                subscriptions.add(TorlaNixApiClient
                        .getNotifyUpdateTokenRequest(guid, regId)
                        .subscribe(new GcmRegisterSubscriber(this, regId)));
            }
        }
    }

    public void onEventMainThread(GCMFailEvent event) {
        AppEventBus.getInstance().removeStickyEvent(event);
        // A failure still goes through the same path, with an empty registration id.
        sendGcmRegistration("", event.mType);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(delayedLaunch);
        super.onDestroy();
    }

    public static LoadingHelper getLoadingHelper(WelcomePageActivity launcher) {
        return launcher.loadingHelper;
    }

    public static void hideOfflineView(WelcomePageActivity launcher) {
        if (launcher.offlineView != null) {
            launcher.offlineView.container.setVisibility(View.INVISIBLE);
        }
    }

    public static void startHomeTask(WelcomePageActivity launcher) {
        new StartHomeTask(launcher).launch(1);
    }

    public static LoginCallbacks.Callback getLoginCallback(WelcomePageActivity launcher) {
        return launcher.loginCallback;
    }

    /**
     * Marks the notification step as done; the flag is set to true and true is returned whatever
     * value is passed.
     */
    public static boolean setGcmFlowDone(WelcomePageActivity launcher, boolean value) {
        launcher.gcmFlowDone = true;
        return true;
    }

    public static void fetchGuestCookieIfNeeded(WelcomePageActivity launcher) {
        MemberCard memberCard = new MemberCard();
        String authCookie = SessionHolder.get(launcher).store.preferences.getString("com.torlanix.cookie.auth", null);
        // The background task starts only when an auth cookie is stored but the member id is the
        // empty string.
        if (authCookie != null && "".equals(memberCard.getMemberId())) {
            new Thread(new GuestCookieTask(launcher)).start();
        }
    }

    public static boolean hasRedirectActivityExtra(WelcomePageActivity launcher) {
        Intent intent = launcher.getIntent();
        return intent != null &&
                intent.getExtras() != null &&
                intent.getExtras().containsKey(RedirectIntent.activityExtraKey);
    }

    public static boolean hasRedirectParentExtra(WelcomePageActivity launcher) {
        Intent intent = launcher.getIntent();
        return intent != null &&
                intent.getExtras() != null &&
                intent.getExtras().containsKey(RedirectIntent.hasParentExtraKey);
    }

    public static boolean setDeferredLinkChecked(WelcomePageActivity launcher, boolean value) {
        launcher.deferredLinkChecked = true;
        return true;
    }

    public static void loadDataAndNavigate(WelcomePageActivity launcher) {
        launcher.resetAndStartLoading();
    }

    public static boolean setApiLoaded(WelcomePageActivity launcher, boolean value) {
        launcher.apiLoaded = true;
        return true;
    }

    public static Class getRedirectClass(WelcomePageActivity launcher) {
        return RedirectIntent.getRedirectClass(launcher.getIntent());
    }

    /**
     * Unlike the other setters, this stores and returns the value passed in.
     */
    public static boolean setNavigationStarted(WelcomePageActivity launcher, boolean value) {
        launcher.navigationStarted = value;
        return value;
    }

    public static AlertHost getSplashHelper(WelcomePageActivity launcher) {
        return launcher.splashHelper;
    }

    public static boolean setAppLinkChecked(WelcomePageActivity launcher, boolean value) {
        launcher.appLinkChecked = true;
        return true;
    }

    public static void tryNavigate(WelcomePageActivity launcher) {
        launcher.tryNavigate();
    }
 }
