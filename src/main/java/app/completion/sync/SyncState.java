package app.completion.sync;

/**
 * The loading state of the creations list: loaded (CreationsLoadedState) or one of the fixed states (CreationStateSingletons).
 */
public interface SyncState {
}
