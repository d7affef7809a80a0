/*
 * Bounding box given by its south-west and north-east corners. It is parcelled as two LatLng
 * records back to back, and the constructor rejects a null corner.
 */
package app.map.search;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * bbox parameters (SW & NE)
 */
public final class MapBounds implements Parcelable {

    //region | Parcelable

    public static final Parcelable.Creator<MapBounds> CREATOR = new Parcelable.Creator<MapBounds>() {
        @Override
        public MapBounds createFromParcel(Parcel parcel) {
            // South-west is read first, relying on left-to-right argument evaluation, to mirror
            // the write order in writeToParcel.
            return new MapBounds(LatLng.CREATOR.createFromParcel(parcel), LatLng.CREATOR.createFromParcel(parcel));
        }

        @Override
        public MapBounds[] newArray(int size) {
            return new MapBounds[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        checkNotNullParameter(out, "out");
        // Each corner writes its own two doubles, so the parcel holds four doubles in this order:
        // SW latitude, SW longitude, NE latitude, NE longitude.
        southWest.writeToParcel(out, flags);
        northEast.writeToParcel(out, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    //endregion | Parcelable

    public MapBounds(LatLng southWest, LatLng northEast) {
        checkNotNullParameter(southWest, "southWest");
        checkNotNullParameter(northEast, "northEast");

        this.southWest = southWest;
        this.northEast = northEast;
    }

    public final LatLng southWest;
    public final LatLng northEast;
}
