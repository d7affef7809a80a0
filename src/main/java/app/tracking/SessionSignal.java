/*
 * Two identity-compared singleton signals with no data: RESTART and DISMISS.
 */
package app.tracking;

public final class SessionSignal implements SessionEvent {
    public static final SessionSignal RESTART = new SessionSignal();
    public static final SessionSignal DISMISS = new SessionSignal();
}
