/*
 * Parcelable search query made of optional map bounds, the search text and a centre point. The
 * parcel holds an int presence flag, then the bounds if present, then the string, then the centre.
 * createFromParcel reads them back in that same order.
 */
package app.map.search;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchRequest implements Parcelable {

    //region | Parcelable

    public static final Parcelable.Creator<SearchRequest> CREATOR = new Parcelable.Creator<SearchRequest>() {
        @Override
        public SearchRequest createFromParcel(Parcel parcel) {
            // The flag is read first. When it is 0, no bounds were written, so no LatLng reads
            // happen and the next value read is the string.
            return new SearchRequest(parcel.readInt() != 0 ? MapBounds.CREATOR.createFromParcel(parcel) : null, parcel.readString(), LatLng.CREATOR.createFromParcel(parcel));
        }

        @Override
        public SearchRequest[] newArray(int size) {
            return new SearchRequest[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        checkNotNullParameter(out, "out");

        if (bounds == null) {
            // A flag of 0 tells the reader to skip the four bound doubles; the reader treats any
            // non-zero value as present.
            out.writeInt(0);
        } else {
            out.writeInt(1);
            bounds.writeToParcel(out, flags);
        }

        out.writeString(search);
        center.writeToParcel(out, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    //endregion | Parcelable

    public SearchRequest(MapBounds mapBounds, String search, LatLng center) {
        // bounds may be null, but search and center may not.
        checkNotNullParameter(search, "search");
        checkNotNullParameter(center, "center");

        this.bounds = mapBounds;
        this.search = search;
        this.center = center;
    }

    /**
     * Null when the request has no bounding box; writeToParcel records this case with the flag.
     */
    public final MapBounds bounds;

    public final String search;

    public final LatLng center;
}
