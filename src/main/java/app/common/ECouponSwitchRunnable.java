/*
 * Lets a settings row trigger the e-coupon toggle by calling the static toggleECoupon on the
 * fragment it was built with.
 */
package app.common;

/**
 * Action of the push e-coupon switch.
 */
final class ECouponSwitchRunnable implements Runnable {
    private NotifySettingsFragment owner;

    ECouponSwitchRunnable(NotifySettingsFragment fragment) {
        this.owner = fragment;
    }

    public final void run() {
        NotifySettingsFragment.toggleECoupon(owner);
    }
}
