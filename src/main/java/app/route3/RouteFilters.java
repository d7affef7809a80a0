/*
 * Holds the search filters for a route query (a location, a radius, difficulty levels, a sport
 * type, duration ranges and length ranges) as an immutable, serializable value. The static
 * childSerializers array supplies per-property serializers, and the seen-fields constructor is the
 * entry point for deserialization, which refuses to build an instance unless all six properties
 * were read. equals, hashCode and toString all walk the six properties in declaration order.
 */
package app.route3;
import decathlon.reviews.SportType;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.EnumsKt;


import java.util.ArrayList;
import java.util.List;

@Serializable
public final class RouteFilters {
    public static final FiltersCompanion Companion = new FiltersCompanion();
    /**
     * Entries line up with the six properties in declaration order; slots 0 and 1 stay null, so no
     * serializer for location or radius is kept here.
     */
    public static final KSerializer[] childSerializers;
    public final Location3 location;
    public final int radiusInMeters;
    public final List difficulties;
    public final SportType sportType;
    public final List durationRanges;
    public final List lengthRangesInMeters;

    static {
        KSerializer[] serializers = new KSerializer[6];
        serializers[0] = null;
        serializers[1] = null;
        // Wraps an enum serializer built over every Difficulty constant in a list serializer, so
        // the property is read and written as a list of those constants.
        serializers[2] = new ArrayListSerializer(EnumsKt.createSimpleEnumSerializer("com.torrodex.outdoor.api.dto.route.DifficultyLevelDto", Difficulty.values()));
        serializers[3] = EnumsKt.createSimpleEnumSerializer("com.torrodex.outdoor.api.dto.SportTypeDto", SportType.values());
        serializers[4] = new ArrayListSerializer(DurationRangeDtoSerializer.INSTANCE);
        serializers[5] = new ArrayListSerializer(LengthRangeInMetersDtoSerializer.INSTANCE);
        childSerializers = serializers;
    }

    /**
     * Stores the given list references directly, so a caller that later changes one of these
     * ArrayLists changes the filters as well.
     */
    public RouteFilters(Location3 location, int radiusInMeters, ArrayList difficulties, SportType sportType, ArrayList durationRanges, ArrayList lengthRangesInMeters) {
        this.location = location;
        this.radiusInMeters = radiusInMeters;
        this.difficulties = difficulties;
        this.sportType = sportType;
        this.durationRanges = durationRanges;
        this.lengthRangesInMeters = lengthRangesInMeters;
    }

    // Used by the generated serializer: all six properties are required.
    public RouteFilters(int seenFields, Location3 location, int radiusInMeters, List difficulties, SportType sportType, List durationRanges, List lengthRangesInMeters) {
        // 63 is six low bits, one per property. For example, seenFields of 31 (bits 0 to 4) masks
        // to 31, which is not 63, so the call reports the last property as missing; bits above bit
        // 5 are ignored.
        if (63 != (seenFields & 0x3f)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 63, FiltersSerializer.DESCRIPTOR);
            // Ends the branch so that the fields below are only assigned on the path where all six
            // bits were present.
            throw null;
        }
        this.location = location;
        this.radiusInMeters = radiusInMeters;
        this.difficulties = difficulties;
        this.sportType = sportType;
        this.durationRanges = durationRanges;
        this.lengthRangesInMeters = lengthRangesInMeters;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares properties in declaration order and stops at the first mismatch;
        // Intrinsics.areEqual treats two nulls as equal, and sportType is compared by reference,
        // which is exact for enum constants.
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteFilters)) {
            return false;
        }
        RouteFilters that = (RouteFilters) other;
        if (!Intrinsics.areEqual(this.location, that.location)) {
            return false;
        } else if (this.radiusInMeters != that.radiusInMeters) {
            return false;
        } else if (!Intrinsics.areEqual(this.difficulties, that.difficulties)) {
            return false;
        } else if (this.sportType != that.sportType) {
            return false;
        } else if (!Intrinsics.areEqual(this.durationRanges, that.durationRanges)) {
            return false;
        } else if (!Intrinsics.areEqual(this.lengthRangesInMeters, that.lengthRangesInMeters)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the six properties with the usual multiply-by-31 step, where null lists or a null
        // sportType contribute 0. For example, a location hash of 1 and a radius of 500 give 531,
        // and a null difficulties list then gives 531 * 31 = 16461.
        int result = this.location.hashCode();
        result = result * 31 + this.radiusInMeters;
        List list = this.difficulties;
        int difficultyLevelDtoListHashCode = result;
        difficultyLevelDtoListHashCode = difficultyLevelDtoListHashCode * 31 + (list == null ? 0 : list.hashCode());
        int difficultyLevel = difficultyLevelDtoListHashCode;
        SportType sportType = this.sportType;
        int sportTypeHashCode = difficultyLevel;
        sportTypeHashCode = sportTypeHashCode * 31 + (sportType == null ? 0 : sportType.hashCode());
        List durations = this.durationRanges;
        int durationRangeDtoListHashCode = sportTypeHashCode;
        durationRangeDtoListHashCode = durationRangeDtoListHashCode * 31 + (durations == null ? 0 : durations.hashCode());
        List lengths = this.lengthRangesInMeters;
        int lengthRangeInMetersDtoListHashCode = durationRangeDtoListHashCode;
        return lengthRangeInMetersDtoListHashCode * 31 + (lengths != null ? lengths.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists all six properties in declaration order under the label Filters.
        return "Filters(location=" + this.location + ", radiusInMeters=" + this.radiusInMeters + ", difficulties=" + this.difficulties + ", sportType=" + this.sportType + ", durationRanges=" + this.durationRanges + ", lengthRangesInMeters=" + this.lengthRangesInMeters + ")";
    }
}
