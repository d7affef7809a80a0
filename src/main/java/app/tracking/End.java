/*
 * Session event that carries the id of the session that ended. Two instances are equal exactly
 * when their ids match.
 */
package app.tracking;


public final class End implements SessionEvent {
    public final long sessionId;

    public End(long j) {
        this.sessionId = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof End)) {
            return false;
        }
        return this.sessionId == ((End) obj).sessionId;
    }

    public final int hashCode() {
        // Long.hashCode folds the upper and lower 32 bits together, so ids that differ only in the
        // high half still hash differently.
        return Long.hashCode(this.sessionId);
    }

    public final String toString() {
        return new StringBuilder("End(sessionId=").append(this.sessionId).append(")").toString();
    }
}
