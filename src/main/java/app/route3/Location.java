/*
 * Holds a latitude and longitude pair, and the constructor requires both bits of the seen-field
 * mask. equals compares the doubles with Double.compare and hashCode uses Double.hashCode; the two
 * agree on NaN and signed zero, so equal objects hash alike.
 */
package app.route3;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Location {
    public static final LocationCompanion Companion = new LocationCompanion();
    public final double latitude;
    public final double longitude;

    public Location(int seenFields, double latitude, double longitude) {
        // Both coordinates are required
        if (3 != (seenFields & 3)) {
            // A seenFields of 1 leaves bit 2 clear. Then 1 & 3 = 1, which is not 3, so the
            // missing-field exception is thrown for longitude.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, RouteLocationSerializer.DESCRIPTOR);
            throw null;
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Location)) {
            return false;
        }
        Location other = (Location) o;
        double otherLatitude = other.latitude;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Double.hashCode below.
        if (Double.compare(this.latitude, otherLatitude) != 0) {
            return false;
        }
        return Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(latitude) * 31;
        return Double.hashCode(longitude) + result;
    }

    @Override
    public final String toString() {
        return "Location(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
