/*
 * An immutable value of four doubles that travels through Parcels and compares by value.
 * writeToParcel and CREATOR must keep the same order (left, top, right, bottom) because
 * createFromParcel reads the values back by position.
 */
package geo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Camera padding in pixels: left, top, right and bottom.
 */
public final class LatLngBounds implements Parcelable {
    public static final Parcelable.Creator<LatLngBounds> CREATOR = new Parcelable.Creator<LatLngBounds>() {
        @Override
        public LatLngBounds createFromParcel(Parcel parcel) {
            // Java evaluates constructor arguments left to right, so the four reads land in left,
            // top, right, bottom order.
            return new LatLngBounds(parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble());
        }

        @Override
        public LatLngBounds[] newArray(int size) {
            return new LatLngBounds[size];
        }
    };

    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    public LatLngBounds(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(left);
        out.writeDouble(top);
        out.writeDouble(right);
        out.writeDouble(bottom);
    }

    @Override
    public int describeContents() {
        // Only doubles are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLngBounds)) return false;
        LatLngBounds b = (LatLngBounds) o;
        return left == b.left && top == b.top && right == b.right && bottom == b.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with the usual multiplier 31, in field order.
        return ((Double.hashCode(left) * 31 + Double.hashCode(top)) * 31 + Double.hashCode(right)) * 31 + Double.hashCode(bottom);
    }

    @Override
    public String toString() {
        return "LatLngBounds(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }
}
