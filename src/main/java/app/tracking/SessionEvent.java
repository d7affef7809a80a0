package app.tracking;

/**
 * An event of the tracking screen that it acts on once: the session ended (End), go to the completion form (GoToCompletion) or a session signal (SessionSignal).
 */
public interface SessionEvent {
}
