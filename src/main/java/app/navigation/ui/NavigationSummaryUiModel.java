/*
 * Immutable value holder for a finished navigation summary: distance, a DateTimePeriod time,
 * uphill, a list of records, an image URL and a title. Equality and hashing span all six fields,
 * and hashing treats null as 0 in every field except records, which it dereferences directly.
 */
package app.navigation.ui;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.DateTimePeriod;
import kotlinx.collections.immutable.ImmutableList;


public final class NavigationSummaryUiModel {
    public final Integer distance;
    public final DateTimePeriod time;
    public final Integer upHill;
    public final ImmutableList records;
    public final String imageUrl;
    public final String title;

    /**
     * Arguments are stored positionally: num is distance, duration is time, num2 is upHill, str is
     * imageUrl and str2 is title; the two Integer and two String parameters can be swapped without
     * a compile error.
     */
    public NavigationSummaryUiModel(Integer num, DateTimePeriod duration, Integer num2, ImmutableList records, String str, String str2) {
        this.distance = num;
        this.time = duration;
        this.upHill = num2;
        this.records = records;
        this.imageUrl = str;
        this.title = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationSummaryUiModel)) {
            return false;
        }
        NavigationSummaryUiModel navigationSummaryUiModel = (NavigationSummaryUiModel) obj;
        // Intrinsics.areEqual is null-safe, so two models holding null in the same fields are
        // equal, and records is matched by its own equals.
        return Intrinsics.areEqual(this.distance, navigationSummaryUiModel.distance) && Intrinsics.areEqual(this.time, navigationSummaryUiModel.time) && Intrinsics.areEqual(this.upHill, navigationSummaryUiModel.upHill) && Intrinsics.areEqual(this.records, navigationSummaryUiModel.records) && Intrinsics.areEqual(this.imageUrl, navigationSummaryUiModel.imageUrl) && Intrinsics.areEqual(this.title, navigationSummaryUiModel.title);
    }

    @Override
    public final int hashCode() {
        Integer num = this.distance;
        int hashCode = num == null ? 0 : num.hashCode();
        DateTimePeriod duration = this.time;
        int hashCode2 = duration == null ? 0 : duration.hashCode();
        Integer num2 = this.upHill;
        int hashCode3 = num2 == null ? 0 : num2.hashCode();
        int hashCode4 = this.records.hashCode();
        String str = this.imageUrl;
        int hashCode5 = str == null ? 0 : str.hashCode();
        String str2 = this.title;
        // Standard 31-multiplier fold in field order; for example, with only records set and its
        // hash r, the result is r * 31 * 31 = 961r, wrapping on int overflow.
        return (((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NavigationSummaryUiModel(distance=" + this.distance + ", time=" + this.time + ", upHill=" + this.upHill + ", records=" + this.records + ", imageUrl=" + this.imageUrl + ", title=" + this.title + ")";
    }
}
