/*
 * Immutable value that pairs a list of teasers with a location and the index of the selected page.
 * Equality covers all three fields, the hash combines them in the same order, and toString lists
 * them.
 */
package routes;
import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.internal.Intrinsics;
import app.map.search.LatLng;

public final class SelectedRoutes {
    public final ImmutableList teasers;
    public final LatLng latLng;
    public final int pageSelected;

    public SelectedRoutes(
        final ImmutableList teasers,
        final LatLng latLng,
        final int pageSelected
    ) {
        // Both reference fields must be non-null; pageSelected is taken as given, with no range
        // check against the teaser list.
        Intrinsics.checkNotNullParameter(teasers, "teasers");
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        this.teasers = teasers;
        this.latLng = latLng;
        this.pageSelected = pageSelected;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectedRoutes)) {
            return false;
        }
        SelectedRoutes other = (SelectedRoutes) o;
        if (!Intrinsics.areEqual(teasers, other.teasers)) {
            return false;
        }
        if (!Intrinsics.areEqual(latLng, other.latLng)) {
            return false;
        }
        // The page index is compared last, by value, after both reference fields pass equals.
        return pageSelected == other.pageSelected;
    }

    @Override
    public final int hashCode() {
        int result = teasers.hashCode() * 31;
        result = (latLng.hashCode() + result) * 31;
        // With teasers hash t and latLng hash l, the result is (t*31 + l)*31 + pageSelected.
        return Integer.hashCode(pageSelected) + result;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("SelectedRoutes(teasers=").append(teasers).append(", latLng=").append(latLng)
                .append(", pageSelected=")).append(pageSelected).append(")").toString();
    }
}
