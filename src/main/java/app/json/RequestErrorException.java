/*
 * A WrappedAuthException whose retry flag, or fixed message, comes from an int reason code.
 */
package app.json;

public final class RequestErrorException extends WrappedAuthException {
    public RequestErrorException(int reasonCode, Throwable error) {
        // Retryable only for 4, 5 and 8. For example, 5 (HTTP 401) retries, while 2 (5xx) does
        // not.
        super(error,
                reasonCode == 4 || reasonCode == 5
                        || reasonCode == 8
        );
    }

    /**
     * Wraps a fixed message chosen by {@code reasonCode}.
     */
    public RequestErrorException(int reasonCode) {
        // Never retryable. Any reason other than 1 or 6, such as 0, means "Unsupported gender".
        super(
                reasonCode == 1 ? new Throwable("Gender is required") :
                        reasonCode == 6 ? new Throwable("Under age error") :
                                new Throwable("Unsupported gender"),
                false
        );
    }
}
