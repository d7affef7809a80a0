/*
 * A distinct WrappedAuthException subtype that ErrorMapper creates, non-retryable, for legacy code
 * 11302.
 */
package app.json;

public final class FirstNameTooLongException extends WrappedAuthException {
    public FirstNameTooLongException(Throwable error, boolean retryable) {
        super(error, retryable);
    }
}
