/*
 * Exposes, through TimestampSource, the timestamp held by an EventRecord wired to the shared
 * ActivityLifecycleEvents instance.
 */
package app.diagnostics4;

import events.ActivityLifecycleEvents;
import tracking.EventRecord;

public final class ActivityTimestampSource implements TimestampSource {

    /**
     * Shared instance, but the constructor stays public, so each extra instance gets its own
     * EventRecord.
     */
    public static final ActivityTimestampSource instance = new ActivityTimestampSource();
    public final EventRecord tracker;

    public ActivityTimestampSource() {
        ActivityLifecycleEvents events = ActivityLifecycleEvents.instance;
        EventRecord record = new EventRecord();
        record.lifecycleEvents = events;
        tracker = record;
    }

    @Override
    public final Long getTimestamp() {
        // A timestamp that is not a Long throws ClassCastException, and null passes through as
        // null.
        return (Long) tracker.timestamp;
    }

}
