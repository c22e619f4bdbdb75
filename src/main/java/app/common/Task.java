/*
 * Holds a one-shot outcome that its TaskCompletionSource fills in: the first trySet call wins and
 * later ones return false without changing anything. Completion synchronizes on the task object,
 * so callers racing on different threads still see exactly one winner.
 */
package app.common;

/**
 * A task whose outcome (a result, an error or a cancel) is set once, by its TaskCompletionSource.
 */
final class Task {

    /**
     * Read directly within the package; null until completed with a result.
     */
    Object result;
    Exception error;
    boolean cancelled;
    private boolean completed;

    /** Completes its task; each trySet call returns false once the task is complete. */
    static final class TaskCompletionSource {

        final Task task = new Task();

        boolean trySetResult(Object result) {
            return complete(result, null, false);
        }

        boolean trySetCancelled() {
            return complete(null, null, true);
        }

        boolean trySetException(Exception error) {
            return complete(null, error, false);
        }

        /**
         * Writes all three fields together, so a cancel leaves result and error null, and a result
         * leaves error null and cancelled false.
         */
        private boolean complete(Object result, Exception error, boolean cancelled) {
            synchronized (task) {
                if (task.completed) {
                    return false;
                }
                task.completed = true;
                task.result = result;
                task.error = error;
                task.cancelled = cancelled;
                return true;
            }
        }
    }
}
