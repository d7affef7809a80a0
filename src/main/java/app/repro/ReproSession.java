/*
 * Holds one repro session's events in a thread-safe deque. addEvent appends each event and flags
 * the session as resumed on an activity or fragment resume event, and getLastEvent reads the
 * newest event.
 */
package app.repro;

import java.util.concurrent.LinkedBlockingDeque;
import reports.ReportData;

public final class ReproSession {
    public final LinkedBlockingDeque events;
    public volatile boolean closed;
    public String currentScreen;
    public boolean resumed;
    public final String sessionKey;

    public final String sessionType;
    public ReportData report;

    /**
     * Argument order matters: the first becomes sessionType, the second the current screen and the
     * third sessionKey.
     */
    public ReproSession(String message, String str, String str2) {
        this.sessionType = message;
        this.currentScreen = str;
        this.closed = false;
        this.events = new LinkedBlockingDeque();
        this.sessionKey = str2;
    }

    public final void addEvent(ReproEvent event) {
        events.add(event);
        // The event is already stored at this point, so an event without a type is kept but cannot
        // set the flag.
        if (event.eventType != null && (event.eventType.equals("ACTIVITY_RESUMED") || event.eventType.equals("FRAGMENT_RESUMED"))) {
            resumed = true;
        }
    }

    public final ReproEvent getLastEvent() {
        LinkedBlockingDeque linkedBlockingDeque = this.events;
        if (linkedBlockingDeque == null || linkedBlockingDeque.size() <= 0) {
            return null;
        }
        // peekLast leaves the event in the deque, and an empty deque yields null rather than an
        // exception.
        return (ReproEvent) linkedBlockingDeque.peekLast();
    }
}
