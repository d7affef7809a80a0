/*
 * Holds a latitude/longitude pair of doubles as a serializable value, which LocationSerializer
 * decodes through the mask constructor. Equality uses Double.compare, which treats NaN as equal to
 * NaN and tells 0.0 apart from -0.0. This keeps equality consistent with Double.hashCode.
 */
package app.route3;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class Location3 {
    public static final LocationCompanion2 Companion = new LocationCompanion2();
    public final double latitude;
    public final double longitude;

    public Location3(int i, double d, double d2) {
        // Both coordinates are required: bit 0 is latitude and bit 1 is longitude, and any mask
        // without both bits set throws.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, LocationSerializer.descriptor);
            throw null;
        }
        this.latitude = d;
        this.longitude = d2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Location3)) {
            return false;
        }
        Location3 location3 = (Location3) obj;
        return Double.compare(this.latitude, location3.latitude) == 0 && Double.compare(this.longitude, location3.longitude) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the two hashes as 31 * hash(latitude) + hash(longitude).
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Location(latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(')');
        return sb.toString();
    }

    public Location3(double d, double d2) {
        this.latitude = d;
        this.longitude = d2;
    }
}
