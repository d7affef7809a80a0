package gpx;

/** A point of a GPX file: its latitude and longitude in degrees. */
public class GpxPoint {
    public final Double latitude;
    public final Double longitude;

    public GpxPoint(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
