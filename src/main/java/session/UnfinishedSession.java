package session;

/**
 * A recording the tracker left running (the app was closed or killed before it ended), which the
 * home screen offers to reopen: {@link RouteNavigationSession} for a navigation along a route,
 * {@link RestartSession} for the recording of a new route.
 */
public abstract class UnfinishedSession {
    /** The tracker's id of the session (its start time in milliseconds), to restart it from. */
    public final long sessionId;

    protected UnfinishedSession(long sessionId) {
        this.sessionId = sessionId;
    }

    /** The id the restarted screen reads as its restartSessionId argument. */
    public final long elapsedMillis() {
        return this.sessionId;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == this.getClass() && ((UnfinishedSession) other).sessionId == this.sessionId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.sessionId);
    }
}
