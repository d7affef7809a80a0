package app.search.state;

/**
 * State of the place suggestions for the current search text: IdleState (nothing to look up),
 * LoadingState (a lookup is running) or RetrievedSuggestions (the places found).
 */
public interface SearchState {
}
