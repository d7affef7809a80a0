/*
 * The catch-all WrappedAuthException, whose constructors take the retry flag, and in one case the
 * message, from an int reason code chosen by ErrorMapper. The one-argument Throwable form is never
 * retryable, and the two-argument form takes the flag as given.
 */
package app.json;

public final class GeneralErrorException extends WrappedAuthException {
    public GeneralErrorException(Throwable error) {
        super(error, false);
    }

    /**
     * Wraps a fixed message chosen by {@code reasonCode}.
     */
    public GeneralErrorException(int reasonCode) {
        // Retryable only for reason 3. Any reason without its own branch, such as 0, gets "Above
        // age error".
        super(
                reasonCode == 2 ? new Throwable("Age is required") :
                        reasonCode == 3 ? new Throwable("Browser with custom tab support not found on the device") :
                                reasonCode == 8 ? new Throwable("First name invalid format") :
                                        reasonCode == 6 ? new Throwable("Family name invalid format") :
                                                reasonCode == 7 ? new Throwable("Family name required") :
                                                        reasonCode == 9 ? new Throwable("First name too long") :
                                                                new Throwable("Above age error"),
                reasonCode == 3
        );
    }

    public GeneralErrorException(int reasonCode, Throwable error) {
        // Retryable only for the eight listed reasons. For example, 17 retries and 12 does not.
        super(error,
                reasonCode == 4 || reasonCode == 11
                        || reasonCode == 14
                        || reasonCode == 17 || reasonCode == 19
                        || reasonCode == 20 || reasonCode == 22 || reasonCode == 23
        );
    }

    public GeneralErrorException(Throwable error, boolean retryable) {
        super(error, retryable);
    }
}
