/*
 * A distinct WrappedAuthException subtype that ErrorMapper creates, non-retryable, for legacy code
 * 11806.
 */
package app.json;

public final class AgeRequirementException extends WrappedAuthException {
    public AgeRequirementException(Throwable error, boolean retryable) {
        super(error, retryable);
    }
}
