/*
 * A circular search area given by centre coordinates and an integer radius, compared by value.
 */
package app.routes.model;


public final class SearchArea {

    public final double latitude;
    public final double longitude;
    public final int radius;

    public SearchArea(double latitude, double longitude, int radius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchArea)) return false;
        SearchArea that = (SearchArea) other;
        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, keeping equals
        // in line with Double.hashCode.
        if (Double.compare(this.latitude, that.latitude) != 0) return false;
        if (Double.compare(this.longitude, that.longitude) != 0) return false;
        return this.radius == that.radius;
    }

    @Override
    public int hashCode() {
        final int p = 31;
        // The hash chain is ((hash(lat) * 31 + hash(lon)) * 31) + radius.
        int result = Double.hashCode(this.latitude) * p;
        result = ((result) + Double.hashCode(this.longitude)) * p;
        return Integer.hashCode(this.radius) + result;
    }

    @Override
    public String toString() {
        return "SearchArea(latitude=" + latitude + ", longitude=" + longitude + ", radius=" + radius + ")";
    }
}
