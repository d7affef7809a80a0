/*
 * Lists the sport categories a downloaded route can be tagged with, ending in OTHER.
 */
package app.route.download2;

public enum DownloadedSportType {
    HIKING,
    CYCLING,
    HYBRID_BIKE,
    MOUNTAIN_BIKE,
    ROAD_BIKE,
    GRAVEL,
    SNOWSHOEING,
    SKI_TOURING,
    OTHER;

    DownloadedSportType() {}
}
