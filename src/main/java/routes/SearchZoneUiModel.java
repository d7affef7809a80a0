/*
 * Immutable value for a search area: a center point, an integer radius, a required name and
 * optional bounds. It has field-by-field equality, a hash built with a multiplier of 31, and a
 * toString that lists all four fields.
 */
package routes;

import kotlin.jvm.internal.Intrinsics;
import app.map.search.LatLng;
import geo.LatLngPair;

public final class SearchZoneUiModel {

    public final LatLng center;
    public final int radius;
    public final String name;
    public final LatLngPair bounds;

    public SearchZoneUiModel(
        final LatLng center,
        final int radius,
        final String name,
        final LatLngPair bounds
    ) {
        // Only name is checked; center and bounds are stored as given.
        Intrinsics.checkNotNullParameter(name, "name");
        this.center = center;
        this.radius = radius;
        this.name = name;
        this.bounds = bounds;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchZoneUiModel)) {
            return false;
        }
        SearchZoneUiModel other = (SearchZoneUiModel) o;
        if (!Intrinsics.areEqual(center, other.center)) {
            return false;
        }
        // radius is compared as a plain int.
        if (radius != other.radius) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(bounds, other.bounds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash follows the order of equals: center, radius, name, then bounds. A null bounds
        // adds 0 and is not multiplied.
        int result = center.hashCode() * 31;
        result = (result + Integer.hashCode(radius)) * 31;
        result = (result + name.hashCode()) * 31;
        LatLngPair bounds = this.bounds;
        return result + (bounds == null ? 0 : bounds.hashCode());
    }

    @Override
    public final String toString() {
        return "SearchZoneUiModel(center=" + center + ", radius=" + radius + ", name=" + name + ", bounds=" + bounds + ")";
    }
}
