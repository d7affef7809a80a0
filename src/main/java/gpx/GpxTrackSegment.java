package gpx;

import java.util.List;

/** A {@code <trkseg>}: its points in file order. */
public final class GpxTrackSegment {
    public final List<GpxTrackPoint> points;

    public GpxTrackSegment(List<GpxTrackPoint> points) {
        this.points = points;
    }
}
