/*
 * A shared monitor object for a task's cancellation state; holders synchronize on lock.
 */
package app.common;

/**
 * The lock of a task's cancellation state.
 */
final class TaskLock {
    final Object lock = new Object();
}
