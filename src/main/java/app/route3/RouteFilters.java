package app.route3;

import dto.SportType;

import java.util.ArrayList;
import java.util.List;

/**
 * Six properties, serialized in declaration order; childSerializers is indexed by that same order.
 */
@x80.f_2
public final class RouteFilters {
    public static final FiltersCompanion Companion = new FiltersCompanion();
    public static final x80.b_2[] childSerializers;
    public final Location3 location;
    public final int radiusInMeters;
    public final List difficulties;
    public final SportType sportType;
    public final List durationRanges;
    public final List lengthRangesInMeters;

    static {
        // Slot i belongs to the i-th property. location and radiusInMeters have no entry (null),
        // while sportType and the three lists take theirs from this table.
        x80.b_2[] serializers = new x80.b_2[6];
        serializers[0] = null;
        serializers[1] = null;
        serializers[2] = new a90.d_2(ak.h_2.M("com.torrodex.outdoor.api.dto.route.DifficultyLevelDto", DifficultyLevelDto.values()), 0);
        serializers[3] = ak.h_2.M("com.torrodex.outdoor.api.dto.SportTypeDto", SportType.values());
        serializers[4] = new a90.d_2(DurationRangeDtoSerializer.INSTANCE, 0);
        serializers[5] = new a90.d_2(LengthRangeInMetersDtoSerializer.INSTANCE, 0);
        childSerializers = serializers;
    }

    /**
     * The lists are stored as passed, so later changes made by the caller show through this
     * object.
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
        // 63 covers the six low bits, one per property, and any higher bits are ignored. For
        // example, 0x7F passes, while 0x1F (lengthRangesInMeters missing) does not.
        if (63 != (seenFields & 0x3f)) {
            ej.j_2.g0(seenFields, 63, RouteFiltersSerializer.descriptor);
            // Even if the call above returns, this stops construction, so an instance with a
            // missing property is never built.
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
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteFilters)) {
            return false;
        }
        RouteFilters that = (RouteFilters) other;
        if (!ak.h_2.n(this.location, that.location)) {
            return false;
        } else if (this.radiusInMeters != that.radiusInMeters) {
            return false;
        } else if (!ak.h_2.n(this.difficulties, that.difficulties)) {
            return false;
        } else if (this.sportType != that.sportType) {
            return false;
        } else if (!ak.h_2.n(this.durationRanges, that.durationRanges)) {
            return false;
        } else if (!ak.h_2.n(this.lengthRangesInMeters, that.lengthRangesInMeters)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // location is hashed without a null check, while the other reference fields map null to 0,
        // so hashCode throws on a null location. equals and hashCode cover the same six fields.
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
        return "Filters(location=" + this.location + ", radiusInMeters=" + this.radiusInMeters + ", difficulties=" + this.difficulties + ", sportType=" + this.sportType + ", durationRanges=" + this.durationRanges + ", lengthRangesInMeters=" + this.lengthRangesInMeters + ")";
    }
}
