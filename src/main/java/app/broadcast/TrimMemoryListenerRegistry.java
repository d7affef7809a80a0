package app.broadcast;

/**
 * All implementers of this interface allow adding callbacks that get notified about trim memory events.
 */
public interface TrimMemoryListenerRegistry {
    /** Adds a listener which gets notified about trim memory events. */
    void addOnTrimMemoryListener(androidx.core.util.Consumer<Integer> listener);

    /** Removes a listener which gets notified about trim memory events. */
    void removeOnTrimMemoryListener(androidx.core.util.Consumer<Integer> listener);
}
