/*
 * Immutable latitude/longitude pair that moves through an Android Parcel as two doubles. MapBounds
 * and SearchRequest embed this layout by calling CREATOR and writeToParcel directly.
 */
package app.map.search;

import kotlin.jvm.internal.Intrinsics;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents a geographical location on the Earth's surface.
 */
public final class LatLng implements Parcelable {

    //region | Parcelable

    public static final Parcelable.Creator<LatLng> CREATOR = new Parcelable.Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first double read becomes latitude
            // and the second longitude, which matches the write order below.
            return new LatLng(parcel.readDouble(), parcel.readDouble());
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        checkNotNullParameter(out, "out");

        // Latitude must be written before longitude. Every reader of a LatLng parcel, including
        // the ones nested in MapBounds and SearchRequest, depends on this order.
        out.writeDouble(latitude);
        out.writeDouble(longitude);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    //endregion | Parcelable

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final double latitude;
    public final double longitude;
}
