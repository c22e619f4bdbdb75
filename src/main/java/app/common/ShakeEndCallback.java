/*
 * Animator listener that calls updateMask on the fragment's phoneInput when the error shake
 * animation ends, restoring the field's normal look.
 */
package app.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Gives the phone field its normal look back when its error shake ends.
 */
final class ShakeEndCallback extends AnimatorListenerAdapter {

    private final LoginThirdPartyPhoneVerifyFragment fragment;

    ShakeEndCallback(LoginThirdPartyPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.phoneInput.updateMask();
    }
}
