package app.completion.sync;

/**
 * A signal on the creations list flow: loading started (CreationEventStarted) or cancelled (CreationEventCancelled).
 */
public interface CreationEvent {
}
