/*
 * Session event that asks for navigation to the completion identified by completionId. Equality
 * and hash depend on that id alone.
 */
package app.tracking;


public final class GoToCompletion implements SessionEvent {
    public final long completionId;

    public GoToCompletion(long j) {
        this.completionId = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoToCompletion)) {
            return false;
        }
        return this.completionId == ((GoToCompletion) obj).completionId;
    }

    public final int hashCode() {
        return Long.hashCode(this.completionId);
    }

    public final String toString() {
        return new StringBuilder("GoToCompletion(completionId=").append(this.completionId).append(")").toString();
    }
}
