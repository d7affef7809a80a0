package app.broadcast;

/**
 * All implementers of this interface allow adding callbacks that get notified about device configuration change.
 */
public interface ConfigurationListenerRegistry {
    /** Adds a listener which gets notified about device configuration change. */
    void addOnConfigurationChangedListener(androidx.core.util.Consumer<android.content.res.Configuration> listener);

    /** Removes a listener which gets notified about device configuration change. */
    void removeOnConfigurationChangedListener(androidx.core.util.Consumer<android.content.res.Configuration> listener);
}
