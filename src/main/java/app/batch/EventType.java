/*
 * Lists the custom events that AnalyticsClient.logEvent sends, each carrying the exact name Batch
 * records.
 */
package app.batch;

/**
 * Batch events the trackers send; eventName is the name Batch receives.
 */
public enum EventType {
    ACTIVITY_ENDED("Activity_Ended"),
    CREATION_RECORDING_ENDED("Creation_Recording_Ended"),
    CREATION_RECORDING_STARTED("Creation_Recording_Started"),
    CREATION_SUBMITTED("Creation_Submitted"),
    LOGIN_COMPLETED("Login_Completed"),
    NAVIGATION_TRACKING_STARTED("Navigation_Tracking_Started"),
    REVIEW_PUBLISHED("Review_Published"),
    ROUTE_DOWNLOAD("Route_Download"),
    ROUTE_SAVED("Route_Saved");

    /**
     * Only this text leaves the app: logEvent passes it to Batch.User.trackEvent and its debug
     * line, so editing a string changes what Batch records.
     */
    public final String eventName;

    EventType(String eventName) {
        this.eventName = eventName;
    }
}
