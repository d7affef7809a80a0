/*
 * Declares a single method that supplies a timestamp as a boxed Long.
 */
package app.diagnostics4;

public interface TimeSource {
    Long getTimestamp();
}
