package app.common;

import java.util.concurrent.CancellationException;

final class TaskResultRunnable implements Runnable {
    private Task.TaskCompletionSource boltsTaskCompletionSource;
    private TaskLock boltsTask;
    private Continuation boltsTaskContinuation;
    private Task task;

    TaskResultRunnable(TaskLock boltsTask, Task.TaskCompletionSource boltsTaskCompletionSource, Continuation boltsTaskContinuation, Task task) {
        this.boltsTask = boltsTask;
        this.boltsTaskCompletionSource = boltsTaskCompletionSource;
        this.boltsTaskContinuation = boltsTaskContinuation;
        this.task = task;
    }

    @Override
    public final void run() {
        if (boltsTask != null) {
            // The empty block waits until any thread holding the lock releases it, then continues
            // without keeping it.
            synchronized (boltsTask.lock) {

            }
        }

        // Maps each outcome onto the completion source: a value becomes the result,
        // CancellationException a cancel, any other exception the error. Completing an already
        // finished source throws IllegalStateException.
        try {
            Object e = boltsTaskContinuation.then(task);
            if (!boltsTaskCompletionSource.trySetResult(e)) throw new IllegalStateException("Cannot set the result of a completed task.");
        } catch (CancellationException error) {
            if (!boltsTaskCompletionSource.trySetCancelled()) throw new IllegalStateException("Cannot cancel a completed task.");
        } catch (Exception error) {
            if (!boltsTaskCompletionSource.trySetException(error)) throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }
}
