package session;

/** An unfinished recording of a new route (the create tab's tracking screen). */
public final class RestartSession extends UnfinishedSession {
    public RestartSession(long sessionId) {
        super(sessionId);
    }

    @Override
    public String toString() {
        return "RestartSession(sessionId=" + this.sessionId + ")";
    }
}
