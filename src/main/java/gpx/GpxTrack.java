package gpx;

import java.util.List;

/** A {@code <trk>}: its segments in file order. */
public final class GpxTrack {
    public final List<GpxTrackSegment> segments;

    public GpxTrack(List<GpxTrackSegment> segments) {
        this.segments = segments;
    }
}
