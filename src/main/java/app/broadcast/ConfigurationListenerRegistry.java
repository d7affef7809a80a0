package app.broadcast;

/**
 * All implementers of this interface allow adding callbacks that get notified about device configuration change.
 */
public interface ConfigurationListenerRegistry {
    /** Adds a listener which gets notified about device configuration change. */
    void addOnConfigurationChangedListener(r3.a_2 listener);

    /** Removes a listener which gets notified about device configuration change. */
    void removeOnConfigurationChangedListener(r3.a_2 listener);
}
