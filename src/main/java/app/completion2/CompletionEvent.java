package app.completion2;

/**
 * An event of the completion form that the screen acts on once: close, loading, submitted, too many photos (CompletionAction) or opening the sport sheet (GoToSportBottomSheet).
 */
public interface CompletionEvent {
}
