/*
 * Sport categories stored on LorreRenDownloadEntity and compared there with ==.
 */
package lorreren;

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

    private SportType() {
    }
}
