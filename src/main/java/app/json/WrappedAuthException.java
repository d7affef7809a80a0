/*
 * Base checked exception that exposes the wrapped cause and a retry flag as public fields for
 * callers to read.
 */
package app.json;

public abstract class WrappedAuthException extends Exception {
    public final boolean retryable;
    public final Throwable cause;

    public WrappedAuthException(Throwable cause, boolean retryable) {
        super(cause);
        this.cause = cause;
        this.retryable = retryable;
    }

    @Override
    public final String toString() {
        // Prints only the cause's text, trying its localized message, then its plain message, then
        // its stack trace. A null cause gives "Generic exception".
        String msg = cause != null ? cause.getLocalizedMessage() : null;
        if (msg != null) {
            return msg;
        }
        String message = cause != null ? cause.getMessage() : null;
        if (message != null) {
            return message;
        }
        String stackTrace = cause != null ? kotlin.ExceptionsKt.stackTraceToString(cause) : null;
        return stackTrace != null ? stackTrace : "Generic exception";
    }
}
