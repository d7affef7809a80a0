package solrizo;

/**
 * Sport categories. An entity's sportType may be null when none is set.
 */
public enum SportType {
    HIKING, CYCLING, HYBRID_BIKE, MOUNTAIN_BIKE, ROAD_BIKE, GRAVEL, SNOWSHOEING, SKI_TOURING, OTHER
}
