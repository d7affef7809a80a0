/*
 * Immutable value holder for two nullable marker bitmaps and three nullable label texts, with
 * equals, hashCode and toString written out by hand over those five fields. The constructor stores
 * its arguments without any checks. NavigationUiSettings builds an all-null instance of this class
 * as its default marker settings, so its own equality and hash depend on the ones here.
 */
package navigation.settings;
import kotlin.jvm.internal.Intrinsics;




import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

public final class DepartArrivalMarkerUiSettings {

    @Nullable
    public final Bitmap markerDepart;

    @Nullable
    public final Bitmap markerArrival;

    @Nullable
    public final String textDepart;

    @Nullable
    public final String textArrival;

    @Nullable
    public final String textDepartArrival;

    // The marker min zoom argument is not stored; equals, hashCode and toString always use 0.0.
    public DepartArrivalMarkerUiSettings(@Nullable Bitmap bitmap, @Nullable Bitmap bitmap2, @Nullable String str, @Nullable String str2, @Nullable String str3, double d) {
        this.markerDepart = bitmap;
        this.markerArrival = bitmap2;
        this.textDepart = str;
        this.textArrival = str2;
        this.textDepartArrival = str3;
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DepartArrivalMarkerUiSettings)) {
            return false;
        }
        DepartArrivalMarkerUiSettings departArrivalMarkerUiSettings = (DepartArrivalMarkerUiSettings) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left
        // value, so two Bitmaps match only as far as Bitmap.equals says; the trailing
        // Double.compare of a constant with itself never fails.
        if (!Intrinsics.areEqual(this.markerDepart, departArrivalMarkerUiSettings.markerDepart) || !Intrinsics.areEqual(this.markerArrival, departArrivalMarkerUiSettings.markerArrival) || !Intrinsics.areEqual(this.textDepart, departArrivalMarkerUiSettings.textDepart) || !Intrinsics.areEqual(this.textArrival, departArrivalMarkerUiSettings.textArrival) || !Intrinsics.areEqual(this.textDepartArrival, departArrivalMarkerUiSettings.textDepartArrival) || Double.compare(0.0d, 0.0d) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Bitmap bitmap = this.markerDepart;
        // Each step adds one field's hash, 0 when that field is null, then multiplies the running
        // total by 31, so the order of the fields changes the result.
        int iHashCode = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        Bitmap bitmap2 = this.markerArrival;
        int iHashCode2 = (iHashCode + (bitmap2 == null ? 0 : bitmap2.hashCode())) * 31;
        String str = this.textDepart;
        int iHashCode3 = (iHashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.textArrival;
        int iHashCode4 = (iHashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.textDepartArrival;
        // Double.hashCode(0.0) is 0, so the all-null instance built by NavigationUiSettings hashes
        // to 0.
        return Double.hashCode(0.0d) + ((iHashCode4 + (str3 != null ? str3.hashCode() : 0)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DepartArrivalMarkerUiSettings(markerDepart=");
        sb.append(this.markerDepart);
        sb.append(", markerArrival=");
        sb.append(this.markerArrival);
        sb.append(", textDepart=");
        sb.append(this.textDepart);
        sb.append(", textArrival=");
        sb.append(this.textArrival);
        sb.append(", textDepartArrival=");
        return (sb).append(this.textDepartArrival).append(", markerMinZoom=0.0)").toString();
    }
}
