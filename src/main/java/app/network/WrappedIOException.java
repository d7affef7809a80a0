/*
 * Wraps an IOException in an unchecked exception. It keeps the first cause in a final field and a
 * reported cause that can be reassigned later, both starting as the same exception.
 */
package app.network;

import java.io.IOException;

public final class WrappedIOException extends RuntimeException {
    public final IOException cause;
    public IOException reportedCause;

    public WrappedIOException(IOException e) {
        super(e);
        this.cause = e;
        this.reportedCause = e;
    }
}
