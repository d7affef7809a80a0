/*
 * A Parcelable pair of LatLng corners. It hands each corner's parceling to LatLng itself and
 * compares pairs by their coordinates.
 */
package geo;

import android.os.Parcel;
import android.os.Parcelable;

import app.map.search.LatLng;

/**
 * Two corners of an area: first and second (south-west and north-east when built from camera
 * bounds).
 */
public final class LatLngPair implements Parcelable {
    public static final Parcelable.Creator<LatLngPair> CREATOR = new Parcelable.Creator<LatLngPair>() {
        @Override
        public LatLngPair createFromParcel(Parcel parcel) {
            // Reads first and then second with LatLng.CREATOR, matching the order writeToParcel
            // writes them. Arguments are evaluated left to right, so the corners keep their
            // places.
            return new LatLngPair(LatLng.CREATOR.createFromParcel(parcel), LatLng.CREATOR.createFromParcel(parcel));
        }

        @Override
        public LatLngPair[] newArray(int size) {
            return new LatLngPair[size];
        }
    };

    public final LatLng first;
    public final LatLng second;

    public LatLngPair(LatLng first, LatLng second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        first.writeToParcel(out, flags);
        second.writeToParcel(out, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLngPair)) return false;
        LatLngPair p = (LatLngPair) o;
        // Compares only each corner's latitude and longitude, not LatLng's own equals, so
        // separately built corners with the same coordinates match. Order counts: swapping first
        // and second gives a different pair.
        return first.latitude == p.first.latitude && first.longitude == p.first.longitude
                && second.latitude == p.second.latitude && second.longitude == p.second.longitude;
    }

    @Override
    public int hashCode() {
        // Hashes the same four coordinates that equals compares, first corner before second.
        return ((Double.hashCode(first.latitude) * 31 + Double.hashCode(first.longitude)) * 31
                + Double.hashCode(second.latitude)) * 31 + Double.hashCode(second.longitude);
    }

    @Override
    public String toString() {
        return "LatLngPair(first=" + first.latitude + "," + first.longitude + ", second=" + second.latitude + "," + second.longitude + ")";
    }
}
