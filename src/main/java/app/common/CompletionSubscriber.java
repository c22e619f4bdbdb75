/*
 * Subscriber that ignores emitted values and runs the optional completion callback once the stream
 * completes.
 */
package app.common;

final class CompletionSubscriber extends BaseSubscriber {

    private CartQtyUpdater presenter;
    private CartCountStore.CompletionCallback callback;

    CompletionSubscriber(CartQtyUpdater pres, CartCountStore.CompletionCallback callback) {
        presenter = pres;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object o) {

    }

    @Override
    public final void onCompleted() {
        // The base completion handling runs before the callback.
        super.onCompleted();
        if (callback != null) {
            callback.onComplete();
        }
    }

}
