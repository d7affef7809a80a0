/*
 * Interface for any source that returns an untyped Object on request.
 */
package app.provider;

public interface ValueProvider {
    Object getValue();
}
