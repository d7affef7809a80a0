package app.ui.util;

/**
 * Callback with no arguments that signals the end of an operation.
 */
public interface CompletionListener {
    void onComplete();
}
