/*
 * A single method that returns a plain Object, so users must cast the result.
 */
package app.task2;

public interface ResultProvider {
    Object run();
}
