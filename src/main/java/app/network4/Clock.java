/*
 * Abstracts reading a time value so callers can supply their own source.
 */
package app.network4;

public interface Clock {
    long now();
}
