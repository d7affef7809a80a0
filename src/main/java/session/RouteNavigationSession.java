/*
 * Identifies an unfinished navigation by tracker session id and route id, so two navigations of
 * one session on different routes are unequal and usually hash apart.
 */
package session;

import java.util.Objects;

/** An unfinished navigation along the route whose id is {@link #reference}. */
public final class RouteNavigationSession extends UnfinishedSession {
    public final String reference;

    public RouteNavigationSession(long sessionId, String reference) {
        super(sessionId);
        this.reference = reference;
    }

    @Override
    public boolean equals(Object other) {
        // The cast cannot fail because super.equals has already required exactly this class.
        return super.equals(other) && Objects.equals(((RouteNavigationSession) other).reference, this.reference);
    }

    @Override
    public int hashCode() {
        // Mixes in the base hash so matching sessions with different routes spread over buckets.
        return 31 * super.hashCode() + Objects.hashCode(this.reference);
    }

    @Override
    public String toString() {
        return "RouteNavigationSession(sessionId=" + this.sessionId + ", reference=" + this.reference + ")";
    }
}
