package app.diagnostics4;

import java.lang.ref.Reference;

/**
 * The activities the SDK's lifecycle callbacks last saw: the one on top (internal screens included)
 * and the last app screen. Held weakly, so a finished activity can still be collected.
 */
public final class ActivityTracker {
    public static final ActivityTracker instance = new ActivityTracker();

    public Reference currentActivity;
    public Reference lastActivity;
}
