/*
 * Closed set of sport kinds that Activity2.sportType takes.
 */
package activity.model;

public enum ActivityType {

    HIKING,
    CYCLING,
    HYBRID_BIKE,
    MOUNTAIN_BIKE,
    ROAD_BIKE,
    GRAVEL,
    SNOWSHOEING,
    SKI_TOURING,
    OTHER

}
