/*
 * The full set of search criteria: centre point, radius, sport and lists of allowed difficulties,
 * durations and lengths. It is compared by value, field by field.
 */
package app.routes.model;
import kotlin.jvm.internal.Intrinsics;



import java.util.List;

public final class Filters {

    public final double latitude;
    public final double longitude;
    public final int radius;
    public final SportType sportType;
    public final List<Difficulty> difficulties;
    public final List<DurationRange> durationRanges;
    public final List<LengthRange> lengthRanges;

    public Filters(double latitude, double longitude, int radius, SportType sportType, List<Difficulty> difficulties,
            List<DurationRange> durationRanges, List<LengthRange> lengthRanges) {
        // The three list arguments are checked for null, but sportType is not, and hashCode gives
        // a null sportType the value 0.
        java.util.Objects.requireNonNull(difficulties, "difficulties");
        java.util.Objects.requireNonNull(durationRanges, "durationRanges");
        java.util.Objects.requireNonNull(lengthRanges, "lengthRanges");
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.sportType = sportType;
        this.difficulties = difficulties;
        this.durationRanges = durationRanges;
        this.lengthRanges = lengthRanges;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Filters)) return false;
        Filters that = (Filters) other;
        // Double.compare is used instead of ==, so NaN equals NaN while 0.0 and -0.0 count as
        // different. This keeps equals consistent with Double.hashCode.
        if (Double.compare(this.latitude, that.latitude) != 0) return false;
        if (Double.compare(this.longitude, that.longitude) != 0) return false;
        if (this.radius != that.radius) return false;
        if (this.sportType != that.sportType) return false;
        // List equality depends on order, so the same difficulties in another order do not count
        // as equal.
        if (!Intrinsics.areEqual(this.difficulties, that.difficulties)) return false;
        if (!Intrinsics.areEqual(this.durationRanges, that.durationRanges)) return false;
        if (!Intrinsics.areEqual(this.lengthRanges, that.lengthRanges)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int p = 31;
        // Each step multiplies the running sum by 31 before the next field is added, so fields
        // that swap values change the hash. The final list hash is added without a further
        // multiply.
        int result = Double.hashCode(this.latitude) * p;
        result = ((result) + Double.hashCode(this.longitude)) * p;
        result = ((result) + Integer.hashCode(this.radius)) * p;
        result = (result + (this.sportType == null ? 0 : this.sportType.hashCode())) * p;
        result = ((result) + (this.difficulties).hashCode()) * p;
        result = ((result) + (this.durationRanges).hashCode()) * p;
        return this.lengthRanges.hashCode() + result;
    }

    @Override
    public String toString() {
        return (new StringBuilder("Filters(latitude=").append(latitude)
                .append(", longitude=").append(longitude).append(", radius=").append(radius).append(", sportType=")
                .append(sportType).append(", difficulties=").append(difficulties).append(", durationRanges=")
                .append(durationRanges).append(", lengthRanges=")).append(lengthRanges).append(")").toString();
    }
}
