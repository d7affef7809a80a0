/*
 * The sport categories that routes and search filters use.
 */
package app.routes.model;

public enum SportType {
    HIKING,
    CYCLING,
    HYBRID_BIKE_AND_GRAVEL_BIKE,
    MOUNTAIN_BIKE,
    ROAD_BIKE,
    GRAVEL,
    SNOWSHOEING,
    SKI_TOURING,
    OTHER
}
