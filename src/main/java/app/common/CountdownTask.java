/*
 * Runs on the Timer's thread and never touches views itself. It only posts the fragment's
 * updateTask runnable to the fragment's handler.
 */
package app.common;

import java.util.TimerTask;

/**
 * Each tick of the promotion timer hands the countdown update to the main thread.
 */
final class CountdownTask extends TimerTask {

    private final PromotionDetailFragment fragment;

    CountdownTask(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.post(fragment.updateTask);
    }
}
