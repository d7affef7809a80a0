/*
 * A search request: an area, an optional sport and lists of difficulty, duration and length
 * constraints. The constructor does no null checks. equals accepts nulls in every field, but
 * hashCode only tolerates null in sportType, difficulties and durationRanges.
 */
package app.routes.model;
import kotlin.jvm.internal.Intrinsics;



import java.util.ArrayList;
import java.util.List;

public final class Search {

    public final SearchArea area;
    public final SportType sportType;
    public final List<Difficulty> difficulties;
    public final List<DurationRange> durationRanges;
    public final List<LengthRange> lengthRanges;

    /**
     * The lists are stored as given, without copies, so later changes to them also change this
     * search and its hash.
     */
    public Search(SearchArea area, SportType sportType, ArrayList<Difficulty> difficulties,
            ArrayList<DurationRange> durationRanges, ArrayList<LengthRange> lengthRanges) {
        this.area = area;
        this.sportType = sportType;
        this.difficulties = difficulties;
        this.durationRanges = durationRanges;
        this.lengthRanges = lengthRanges;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Search)) return false;
        Search that = (Search) other;
        if (!Intrinsics.areEqual(this.area, that.area)) return false;
        if (this.sportType != that.sportType) return false;
        if (!Intrinsics.areEqual(this.difficulties, that.difficulties)) return false;
        if (!Intrinsics.areEqual(this.durationRanges, that.durationRanges)) return false;
        if (!Intrinsics.areEqual(this.lengthRanges, that.lengthRanges)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int p = 31;
        // area and lengthRanges must be non-null here, because their hashCode is called directly.
        // The other three fields fall back to 0 when null.
        int result = this.area.hashCode() * p;
        result = (result + (this.sportType == null ? 0 : this.sportType.hashCode())) * p;
        result = ((result) + (this.difficulties == null ? 0 : this.difficulties.hashCode())) * p;
        result = ((result) + (this.durationRanges == null ? 0 : this.durationRanges.hashCode())) * p;
        return this.lengthRanges.hashCode() + result;
    }

    @Override
    public String toString() {
        return (new StringBuilder("Search(area=").append(area).append(", sportType=")
                .append(sportType).append(", difficulties=").append(difficulties).append(", durationRanges=")
                .append(durationRanges).append(", lengthRanges=")).append(lengthRanges).append(")").toString();
    }
}
