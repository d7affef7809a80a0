package guidance;

/**
 * Represents the available guidance modes used during navigation.
 */
public enum GuidanceMode {
    /**
     * Declaration order fixes ordinal(); reordering changes ordinals and compareTo results.
     */
    NORTH,
    TRACK,
    IDLE;

    GuidanceMode() {
    }
}
