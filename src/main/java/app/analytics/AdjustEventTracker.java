package app.analytics;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import tracking.AnalyticsEvent;

/**
 * Sends attribution events to Adjust. Built by the application component over the application
 * context, which deep-link handling hands to Adjust with each opened link.
 */
public final class AdjustEventTracker {
    public final Context context;

    public AdjustEventTracker(Context context) {
        this.context = context;
    }

    /**
     * Tracks one event under its Adjust token. While Adjust is disabled (until consent is given)
     * the SDK drops it.
     */
    public static void trackEvent(AnalyticsEvent event) {
        Adjust.trackEvent(new AdjustEvent(event.token));
    }
}
