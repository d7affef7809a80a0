package guidance;

/**
 * Represents the tracking status of the user on the route.
 */
public enum TrackingStatus {
    /**
     * Declaration order fixes ordinal(); reordering changes ordinals and compareTo results.
     */
    INITIALIZED,
    TRACKING,
    COMPLETE,
    OFF_ROUTE,
    UNCERTAIN;

    TrackingStatus() {
    }
}
