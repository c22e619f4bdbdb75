package app.common;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ObservableSchedulerTransformer
        implements Observable.Transformer {
    /**
     * Subscription work runs on the io scheduler, and results are delivered on the Android main
     * thread.
     */
    @Override
    public final Object call(Object observable) {
        return ((Observable) observable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
