/*
 * An Rx flatMap step: for each count, it emits the frontend message list request for that many
 * messages.
 */
package app.common;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns the number of notify messages into the request for that many of them, newest first.
 */
final class NotifyFlatMapFunc implements Func1<Integer, Observable<ArrayList<NotifyMessage>>> {

    NotifyFlatMapFunc(NotifyTabFragment fragment) {
    }

    @Override
    public Observable<ArrayList<NotifyMessage>> call(Integer count) {
        // The first two arguments are always 0; the count is passed through unchanged, including
        // 0.
        return TorlaNixApiClient.getFrontendList(0, 0, count);
    }
}
