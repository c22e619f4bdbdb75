/*
 * Subscriber that casts each emitted value to a ReturnCode and forwards it to the optional result
 * callback.
 */
package app.common;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class ReturnCodeSubscriber extends BaseSubscriber {

    private CartQtyUpdater presenter;
    private ResultCallback callback;

    ReturnCodeSubscriber(CartQtyUpdater pres, ResultCallback cb) {
        presenter = pres;
        callback = cb;
    }

    @Override
    public final void onNext(Object o) {
        ReturnCode data = (ReturnCode) o;
        if (callback != null) {
            callback.onResult(data);
        }
    }

}
