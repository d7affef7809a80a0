/*
 * Immutable value holding one location sample: raw and enhanced latitude and longitude, raw and
 * enhanced altitude in whole meters, and a timestamp. equals, hashCode and toString each use all
 * seven fields. So two records are equal, and hash alike, only when every field matches.
 */
package app.activity2;

/**
 * A recorded location with raw and enhanced coordinates and altitudes.
 */
public final class LocationRecord {

    public final double rawLatitude;

    public final double rawLongitude;

    public final double enhancedLatitude;

    public final double enhancedLongitude;

    /**
     * Altitudes are int, so this record holds only whole meters.
     */
    public final int rawAltitudeInMeter;

    public final int enhancedAltitudeInMeter;

    public final long timestamp;

    public LocationRecord(
            double rawLatitude,
            double rawLongitude,
            double enhancedLatitude,
            double enhancedLongitude,
            int rawAltitudeInMeter,
            int enhancedAltitudeInMeter,
            long timestamp) {
        this.rawLatitude = rawLatitude;
        this.rawLongitude = rawLongitude;
        this.enhancedLatitude = enhancedLatitude;
        this.enhancedLongitude = enhancedLongitude;
        this.rawAltitudeInMeter = rawAltitudeInMeter;
        this.enhancedAltitudeInMeter = enhancedAltitudeInMeter;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof LocationRecord)) return false;
        LocationRecord that = (LocationRecord) other;
        // Double.compare, unlike ==, counts NaN equal to NaN and tells 0.0 from -0.0. This matches
        // Double.hashCode and keeps equals consistent with hashCode.
        return Double.compare(rawLatitude, that.rawLatitude) == 0
                && Double.compare(rawLongitude, that.rawLongitude) == 0
                && Double.compare(enhancedLatitude, that.enhancedLatitude) == 0
                && Double.compare(enhancedLongitude, that.enhancedLongitude) == 0
                && rawAltitudeInMeter == that.rawAltitudeInMeter
                && enhancedAltitudeInMeter == that.enhancedAltitudeInMeter
                && timestamp == that.timestamp;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 31 and adds the next field's hash, and int
        // overflow just wraps. For example, with every field 0 the result stays 0.
        int result = Double.hashCode(rawLatitude);
        result = 31 * result + Double.hashCode(rawLongitude);
        result = 31 * result + Double.hashCode(enhancedLatitude);
        result = 31 * result + Double.hashCode(enhancedLongitude);
        result = 31 * result + rawAltitudeInMeter;
        result = 31 * result + enhancedAltitudeInMeter;
        result = 31 * result + Long.hashCode(timestamp);
        return result;
    }

    @Override
    public String toString() {
        return "LocationRecord(rawLatitude=" + rawLatitude
                + ", rawLongitude=" + rawLongitude
                + ", enhancedLatitude=" + enhancedLatitude
                + ", enhancedLongitude=" + enhancedLongitude
                + ", rawAltitudeInMeter=" + rawAltitudeInMeter
                + ", enhancedAltitudeInMeter=" + enhancedAltitudeInMeter
                + ", timestamp=" + timestamp + ")";
    }
}
