/*
 * Refreshes only the countdown rows of a PromotionDetailFragment's list by telling its adapter
 * which positions changed, leaving other rows untouched.
 */
package app.common;

/**
 * Redraws the countdown row of the promotion grid.
 */
final class UpdateTask implements Runnable {

    private final PromotionDetailFragment fragment;

    UpdateTask(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The adapter is checked on every pass, so a fragment without one makes this a no-op;
        // notifyItemChanged rebinds just that position.
        for (int i = 0; fragment.adapter != null && i < fragment.items.size(); i++) {
            if (fragment.items.get(i) instanceof PromotionCountdown) {
                fragment.adapter.notifyItemChanged(i);
            }
        }
    }
}
