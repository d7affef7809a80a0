package app.map.search;

import static analytics.AppUtils.requireNonNullParameter;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/**
 * Represents a geographical location on the Earth's surface.
 */
public final class LatLng implements Parcelable {

    //region | Parcelable

    public static final Parcelable.Creator<LatLng> CREATOR = new ParcelCreator(8);

    /**
     * Writes exactly two doubles, latitude first, for 16 bytes in all. MapBounds and SearchRequest
     * embed this layout inside their own parcels.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        requireNonNullParameter(out, "out");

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
