package app.completion.sync;

/**
 * The outcome carried with a creations list state (CreationResultSingletons).
 */
public interface CreationResult {
}
