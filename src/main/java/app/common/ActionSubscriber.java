/*
 * Subscriber that ignores each emitted value and, for every item, runs the stored action callback
 * when one was supplied.
 */
package app.common;

final class ActionSubscriber extends BaseSubscriber {

    private CartQtyUpdater presenter;
    private ActionCallback action;

    ActionSubscriber(CartQtyUpdater pres, ActionCallback act) {
        presenter = pres;
        action = act;
    }

    @Override
    public final void onNext(Object o) {
        if (action != null) {
            action.execute();
        }
    }

}
