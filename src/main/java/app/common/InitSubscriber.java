/*
 * Receives the shop status at the end of the startup chain. Only an enabled status lets the launch
 * screen move on.
 */
package app.common;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.shopapp.ShopStatus;

/**
 * End of the startup API chain: an enabled app marks the API step done; a disabled app or a
 * failed chain closes the launch screen behind a dialog.
 */
public class InitSubscriber extends BaseSubscriber<ShopStatus> {

    private final WelcomePageActivity launcher;

    public InitSubscriber(WelcomePageActivity launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onNext(ShopStatus status) {
        // A disabled app returns before the API flag is set, so this chain never counts as loaded.
        if (!status.isEnabled()) {
            WelcomePageActivity.getSplashHelper(launcher).showExitDialog(R.string.app_disabled_msg);
            return;
        }
        // The flag is set before tryNavigate is asked to move on, so the call sees this step as
        // done.
        WelcomePageActivity.setApiLoaded(launcher, true);
        WelcomePageActivity.tryNavigate(launcher);
    }

    @Override
    public void onError(Throwable e) {
        // The base subscriber's error handling runs first, then the exit dialog is shown.
        super.onError(e);
        WelcomePageActivity.getSplashHelper(launcher).showExitDialog(R.string.network_err_msg);
    }
}
