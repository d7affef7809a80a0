package app.batch;

import com.batch.android.Batch;
import com.batch.android.BatchEventData;

import java.util.Collections;
import java.util.Map;

import timber.log.Timber;

/**
 * Sends the trackers' events and screen views to Batch while tagging is enabled (consent).
 */
public final class AnalyticsClient {
    public boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void logEvent(EventType type, String label, Map data) {
        if (enabled) {
            Timber.d("Event: " + type.eventName + " " + data);
            Batch.User.trackEvent(type.eventName, label, toEventData(data));
        }
    }

    /**
     * logEvent with defaults: mask bit 2 gives no label, bit 4 no data (then data is ignored).
     */
    public static void logEvent$default(AnalyticsClient client, EventType type, Map data, int mask) {
        client.logEvent(type, null, (mask & 4) != 0 ? Collections.emptyMap() : data);
    }

    public final void logScreenView(ScreenType screen) {
        if (enabled) {
            Timber.d("Screen viewed: " + screen.label);
            Batch.User.trackEvent("Screen_Viewed", screen.label, new BatchEventData());
        }
    }

    /**
     * Keys are EventAttribute constants (their key is sent) or plain names; values are sent as text.
     */
    public static BatchEventData toEventData(Map<?, ?> data) {
        BatchEventData eventData = new BatchEventData();
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            Object key = entry.getKey();
            String name = key instanceof EventAttribute ? ((EventAttribute) key).key : String.valueOf(key);
            eventData.put(name, String.valueOf(entry.getValue()));
        }
        return eventData;
    }
}
