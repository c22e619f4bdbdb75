/*
 * onNext and onError finish in the same way, marking the push step done and asking the activity to
 * navigate, so startup goes on whatever the server replied. The ReturnCode is not inspected, so
 * any reply counts as done.
 */
package app.common;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Takes the reply of binding the device guid to the push id (regId) and marks the push step done.
 * A failed binding is shown and startup goes on.
 */
public class GcmRegisterSubscriber extends BaseSubscriber<ReturnCode> {

    private final WelcomePageActivity launcher;
    private final String regId;

    public GcmRegisterSubscriber(WelcomePageActivity launcher, String regId) {
        this.launcher = launcher;
        this.regId = regId;
    }

    @Override
    public void onNext(ReturnCode returnCode) {
        WelcomePageActivity.setGcmFlowDone(launcher, true);
        WelcomePageActivity.tryNavigate(launcher);
    }

    @Override
    public void onError(Throwable e) {
        // The base error handling runs first, then the same finish as onNext.
        super.onError(e);
        WelcomePageActivity.setGcmFlowDone(launcher, true);
        WelcomePageActivity.tryNavigate(launcher);
    }
}
