/*
 * A distinct WrappedAuthException subtype that ErrorMapper creates, non-retryable, for legacy code
 * 11002.
 */
package app.json;

public final class FamilyNameTooLongException extends WrappedAuthException {
    public FamilyNameTooLongException(Throwable error, boolean retryable) {
        super(error, retryable);
    }
}
