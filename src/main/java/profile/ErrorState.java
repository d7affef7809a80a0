/*
 * Error variant of SharedUiState wrapping a Throwable, with equality and hashing on that throwable
 * and a null throwable hashing to 0.
 */
package profile;

public final class ErrorState extends SharedUiState {
    public final Throwable exception;

    public ErrorState(Throwable th) {
        this.exception = th;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.exception, ((ErrorState) obj).exception)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Throwable th = this.exception;
        if (th == null) {
            return 0;
        }
        return th.hashCode();
    }

    /**
     * Prints the label Error rather than the class name, followed by the throwable's own toString,
     * or null when absent.
     */
    public final String toString() {
        return "Error(exception=" + this.exception + ")";
    }
}
