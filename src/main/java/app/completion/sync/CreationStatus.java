package app.completion.sync;

/**
 * What the creations list shows: the creations with their state (CreationsWithState) or a fixed status (CreationStatusSingletons).
 */
public interface CreationStatus {
}
