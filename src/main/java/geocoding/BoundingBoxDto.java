/*
 * Holds the south-west and north-east corners of a box as a value type, with field-wise equality,
 * hashing and text form.
 */
package geocoding;

import kotlin.jvm.internal.Intrinsics;

public final class BoundingBoxDto {
    public final LatLngDto southWest;
    public final LatLngDto northEast;

    public BoundingBoxDto(final LatLngDto southWest, final LatLngDto northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BoundingBoxDto)) {
            return false;
        }
        final BoundingBoxDto other = (BoundingBoxDto)o;
        return Intrinsics.areEqual(this.southWest, other.southWest) && Intrinsics.areEqual(this.northEast, other.northEast);
    }

    @Override
    public final int hashCode() {
        // Hashing dereferences both corners, so it needs them non-null; the result is southWest's
        // hash times 31 plus northEast's hash.
        return this.northEast.hashCode() + this.southWest.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "BoundingBoxDto(southWest=" + this.southWest + ", northEast=" + this.northEast + ')';
    }
}
