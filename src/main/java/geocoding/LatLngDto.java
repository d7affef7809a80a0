/*
 * Immutable latitude and longitude pair with value equality, hashing and text form.
 */
package geocoding;

public final class LatLngDto {
    public final double latitude;
    public final double longitude;

    public LatLngDto(final double latitude, final double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLngDto)) {
            return false;
        }
        final LatLngDto other = (LatLngDto)o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode below.
        return Double.compare(this.latitude, other.latitude) == 0 && Double.compare(this.longitude, other.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // The result is latitude's hash times 31 plus longitude's hash.
        return Double.hashCode(this.longitude) + Double.hashCode(this.latitude) * 31;
    }

    @Override
    public final String toString() {
        return "LatLngDto(latitude=" + this.latitude + ", longitude=" + this.longitude + ')';
    }
}
