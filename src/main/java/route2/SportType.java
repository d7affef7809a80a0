package route2;

/**
 * Représente le type de sport d'une route.
 */
public enum SportType {
    /**
     * Declaration order sets ordinal() and values(); OTHER is currently last.
     */
    HIKING,
    CYCLING,
    HYBRID_BIKE,
    MOUNTAIN_BIKE,
    ROAD_BIKE,
    GRAVEL,
    SNOWSHOEING,
    SKI_TOURING,
    OTHER,
}
