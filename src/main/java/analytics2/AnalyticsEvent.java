/*
 * Enumerates the analytics events the app can report, each constant carrying a human-readable
 * label passed through the constructor and exposed unchanged as a public field.
 */
package analytics2;

public enum AnalyticsEvent {
    REVIEW_PUBLISHED("Review Published"),
    ACTIVITY_RATING_INITIATED("Activity Rating Initiated"),
    ROUTE_START_DOWNLOAD_SKIPPED("Route Start With Download Skipped"),
    ROUTE_START("Route Start"),
    ROUTE_DOWNLOADED("Route Downloaded"),
    EXTERNAL_GPS_LAUNCHED("External GPS Launched"),
    NAVIGATION_TRACKING_STARTED("Navigation Tracking Started"),
    ACTIVITY_END("Activity Ended"),
    LOCATION_SNAPPED("Location Snapped"),
    ACTIVITY_RESUMED("Activity Resumed"),
    CREATION_RECORDING_STARTED("Creation Recording Started"),
    CREATION_RECORDING_ENDED("Creation Recording Ended"),
    CREATION_RECORDING_RESUMED("Creation Recording Resumed"),
    CREATION_SUBMITTED("Creation Submitted");
    
    /**
     * Text that is reported in place of the constant name, and it can differ from it, for example
     * ACTIVITY_END carries "Activity Ended".
     */
    public final String label;
    
    AnalyticsEvent(String str) {
        this.label = str;
    }
}
