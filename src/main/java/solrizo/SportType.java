package solrizo;

/**
 * Sport categories. An entity's sportType may be null when none is set.
 */
public enum SportType {
    HIKING, CYCLING, HYBRID_BIKE, MOUNTAIN_BIKE, ROAD_BIKE, GRAVEL, SNOWSHOEING, SKI_TOURING, OTHER;

    /**
     * The sport with this name, OTHER for a name that is none of them.
     */
    public static SportType safeValueOf(String name) {
        for (SportType sportType : values()) {
            if (sportType.name().equals(name)) {
                return sportType;
            }
        }
        return OTHER;
    }
}
