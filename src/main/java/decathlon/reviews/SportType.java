/*
 * Lists sport categories for review data; the constants match DownloadedSportType by name.
 */
package decathlon.reviews;

public enum SportType {
    HIKING,
    CYCLING,
    HYBRID_BIKE,
    MOUNTAIN_BIKE,
    ROAD_BIKE,
    GRAVEL,
    SNOWSHOEING,
    SKI_TOURING,
    OTHER;

    SportType() {}
}
