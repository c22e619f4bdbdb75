/*
 * Implementations receive the finished Task and return any object, or throw.
 */
package app.common;

/**
 * What runs after a task; its return value or exception becomes the next task's outcome.
 */
interface Continuation {
    Object then(Task task) throws Exception;
}
