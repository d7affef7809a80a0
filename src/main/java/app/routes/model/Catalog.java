/*
 * A filter paired with the routes it matched, compared by value. The routes list passed in is
 * stored as given, without a copy.
 */
package app.routes.model;
import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.List;

public final class Catalog {

    public final List<Route> routes;
    public final Filters filter;

    public Catalog(Filters filter, ArrayList<Route> routes) {
        this.filter = filter;
        this.routes = routes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Catalog)) return false;
        Catalog that = (Catalog) other;
        if (!Intrinsics.areEqual(this.filter, that.filter)) return false;
        if (!Intrinsics.areEqual(this.routes, that.routes)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int p = 31;
        // The hash is filter.hashCode() * 31 + routes.hashCode(). List hashes depend on order, so
        // the same routes in a different order give a different hash.
        int result = this.filter.hashCode() * p;
        return this.routes.hashCode() + result;
    }

    @Override
    public String toString() {
        return "Catalog(filter=" + filter + ", routes=" + routes + ")";
    }
}
