/*
 * Transformer for compose that runs subscription work on the io scheduler and delivers items on
 * the Android main thread; subscribeOn acts upstream wherever it sits in the chain.
 */
package app.common;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ObservableSchedulerTransformer<T>
        implements Observable.Transformer<T, T> {
    @Override
    public final Observable<T> call(Observable<T> observable) {
        return observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
