/*
 * A single unit of work with no arguments; SafeRunnable runs it directly or on a background
 * executor.
 */
package app.task2;

public interface Action {
    void execute();
}
