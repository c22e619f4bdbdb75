/*
 * Base RxJava subscriber that gives every subscription one error policy: completion does nothing,
 * and an error becomes a long toast, but only while a network is available. Subclasses supply
 * onNext and may override either callback.
 */
package app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import java.net.UnknownHostException;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if(e != null && e.getMessage() != null){
            e.getMessage();
        }

        // While offline, errors are dropped and the user sees no toast.
        if (isNetworkAvailable(ShopApplication.getInstance())) {
            // An unresolved host while connected shows the network-error message rather than the
            // generic one.
            if (e instanceof UnknownHostException) {

                ShopApplication app = ShopApplication.getInstance();
                CharSequence text = app
                        .getText(R.string.network_err_msg);
                int duration = Toast.LENGTH_LONG;
                Toast toast = Toast.makeText(app.getApplicationContext(), text, duration);
                toast.show();

            } else {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // API failures are also reported to Crashlytics with the cause, request and
                    // response before the generic toast.
                    Crashlytics.logException(new Exception("Cause: "
                            + apiException.getCause().toString() + " Request: "
                            + apiException.request + " Response: " + apiException.response));

                }
                ShopApplication app = ShopApplication.getInstance();
                CharSequence text = app.getText(R.string.error_toast_msg);
                int duration = Toast.LENGTH_LONG;
                Toast toast = Toast.makeText(app.getApplicationContext(), text, duration);
                toast.show();
            }
        }

    }

    private static boolean isNetworkAvailable(Context context) {
        // True only when an active network exists and is connected or connecting.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
