/*
 * Immutable value type holding a city, postal code and address, any of which may be null because
 * the constructor checks none of them. Equality and hashing combine the three fields in the same
 * order, so equal instances hash alike.
 */
package route2;
import kotlin.jvm.internal.Intrinsics;


/**
 * Représente la localisation d'une route.
 *
 * @param city la ville.
 * @param postalCode le code postal de la ville.
 * @param address l'adresse.
 */
public final class Location2 {
    public final String city;
    public final String postalCode;
    public final String address;

    public Location2(String city, String postalCode, String address) {
        this.city = city;
        this.postalCode = postalCode;
        this.address = address;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Location2)) return false;

        Location2 location = (Location2) o;
        // Intrinsics.areEqual treats two nulls as equal and a single null as unequal, so no field
        // comparison can throw.
        if (!Intrinsics.areEqual(this.city, location.city))
            return false;
        if (!Intrinsics.areEqual(postalCode, location.postalCode))
            return false;
        return Intrinsics.areEqual(address, location.address);
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so an instance whose three fields are all null hashes to 0.
        int result = (city == null ? 0 : city.hashCode());
        result = 31 * result + (postalCode == null ? 0 : postalCode.hashCode());
        result = 31 * result + (address == null ? 0 : address.hashCode());
        return result;
    }
    @Override
    public String toString() {
        return "Location(city=" + city + ", postalCode=" + postalCode + ", address=" + address + ")";
    }
}
