package gpx;

import java.util.List;

/** A parsed GPX file: its tracks in file order. */
public final class GpxDocument {
    public final List<GpxTrack> tracks;

    public GpxDocument(List<GpxTrack> tracks) {
        this.tracks = tracks;
    }
}
