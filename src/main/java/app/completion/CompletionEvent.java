package app.completion;

/**
 * An event of the tracking-end sheet that the screen acts on once, such as going to the completion form (GoToCompletion).
 */
public interface CompletionEvent {
}
