package gpx;

/** A {@code <trkpt>} of a track segment. */
public final class GpxTrackPoint extends GpxPoint {
    public GpxTrackPoint(Double latitude, Double longitude) {
        super(latitude, longitude);
    }
}
