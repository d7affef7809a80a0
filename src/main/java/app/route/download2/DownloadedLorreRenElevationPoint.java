/*
 * Holds one elevation-profile sample as two ints, distance and elevation, with value equality on
 * both.
 */
package app.route.download2;


public final class DownloadedLorreRenElevationPoint {
    public final int distance;
    public final int elevation;

    public DownloadedLorreRenElevationPoint(int distance, int elevation) {
        this.distance = distance;
        this.elevation = elevation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DownloadedLorreRenElevationPoint)) {
            return false;
        } else {
            DownloadedLorreRenElevationPoint point = (DownloadedLorreRenElevationPoint)other;
            // Distance is checked first; the order only affects which mismatch ends the
            // comparison.
            if (this.distance != point.distance) {
                return false;
            } else {
                return this.elevation == point.elevation;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: distance 100 and elevation 250 give 100 * 31 + 250 = 3350.
        return Integer.hashCode(this.elevation) + (Integer.hashCode(this.distance) * 31);
    }

    @Override
    public String toString() {
        return (new StringBuilder("DownloadedLorreRenElevationPoint(distance=").append(this.distance).append(", elevation=")).append(this.elevation).append(")").toString();
    }
}
