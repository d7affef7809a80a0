/*
 * Three event kinds; SessionWithEvents.isActive treats any STOP as finished.
 */
package app.tracking.entity;

public enum EventType {
    START,
    PAUSE,
    STOP;

    EventType() {
    }
}
