/*
 * Holds a city, postal code and address, each of which may be null. The deserializing constructor
 * takes the mask from LocationDtoSerializer and sets every field whose bit is unset to null. No
 * bit is required, so a mask of 0 is accepted and yields an all-null location.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class LocationDto {
    public static final LocationDtoCompanion Companion = new LocationDtoCompanion();
    public final String city;
    public final String postalCode;
    public final String address;

    // Deserialization constructor: bits of the mask mark which fields were present
    public LocationDto(int seen, String city, String postalCode, String address) {
        // Example: seen = 5 sets bits 1 and 4, so city and address are kept and postalCode is
        // forced to null whatever value was passed.
        if ((seen & 1) == 0) {
            this.city = null;
        } else {
            this.city = city;
        }
        if ((seen & 2) == 0) {
            this.postalCode = null;
        } else {
            this.postalCode = postalCode;
        }
        if ((seen & 4) == 0) {
            this.address = null;
        } else {
            this.address = address;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationDto)) {
            return false;
        }
        LocationDto that = (LocationDto) other;
        if (!Intrinsics.areEqual(this.city, that.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postalCode, that.postalCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, that.address)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field adds 0 when null before being folded in with multiplier 31, so an all-null
        // location hashes to 0.
        int tmp = this.city == null ? 0 : this.city.hashCode();
        tmp = tmp * 31 + (this.postalCode == null ? 0 : this.postalCode.hashCode());
        tmp = tmp * 31 + (this.address == null ? 0 : this.address.hashCode());
        return tmp;
    }

    @Override
    public final String toString() {
        return "LocationDto(city=" + this.city + ", postalCode=" + this.postalCode + ", address=" + this.address + ")";
    }
}
