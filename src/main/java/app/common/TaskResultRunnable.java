/*
 * Runs a continuation on a task and copies the outcome into a completion source: a returned value
 * becomes the result, a CancellationException becomes a cancellation, and any other exception
 * becomes the error.
 */
package app.common;

import java.util.concurrent.CancellationException;

final class TaskResultRunnable implements Runnable {
    private Task.TaskCompletionSource boltsTaskCompletionSource;
    private TaskLock taskLock;
    private Continuation boltsTaskContinuation;
    private Task task;

    TaskResultRunnable(TaskLock taskLock, Task.TaskCompletionSource boltsTaskCompletionSource, Continuation boltsTaskContinuation, Task task) {
        this.taskLock = taskLock;
        this.boltsTaskCompletionSource = boltsTaskCompletionSource;
        this.boltsTaskContinuation = boltsTaskContinuation;
        this.task = task;
    }

    @Override
    public final void run() {
        if (taskLock != null) {
            // Nothing runs inside, so entering and leaving only makes run wait until any holder
            // releases taskLock.lock; a null taskLock skips the wait.
            synchronized (taskLock.lock) {

            }
        }

        try {
            Object result = boltsTaskContinuation.then(task);
            // trySet returns false when the source is already completed, which is reported as an
            // IllegalStateException.
            if (!boltsTaskCompletionSource.trySetResult(result)) throw new IllegalStateException("Cannot set the result of a completed task.");
        } catch (CancellationException error) {
            if (!boltsTaskCompletionSource.trySetCancelled()) throw new IllegalStateException("Cannot cancel a completed task.");
        } catch (Exception error) {
            if (!boltsTaskCompletionSource.trySetException(error)) throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }
}
