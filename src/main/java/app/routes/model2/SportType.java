/*
 * Sport categories a FavoriteRoute is tagged with, compared by identity there.
 */
package app.routes.model2;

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
}
