package guidance;

/**
 * Represents the supported sport types.
 */
public enum SportType {
    /**
     * Declaration order fixes ordinal(); OTHER must stay last to keep existing ordinals.
     */
    HIKING,
    CYCLING,
    HYBRID_BIKE,
    MOUNTAIN_BIKE,
    ROAD_BIKE,
    GRAVEL,
    SNOWSHOEING,
    SKI_TOURING,
    OTHER;

    SportType() {
    }
}
