/*
 * Route load state that carries one loaded, non-null Catalog and compares by value on that catalog
 * alone.
 */
package app.catalog;

import app.routes.model.Catalog;

public final class CatalogReceived implements RouteLoadState {
    public final Catalog catalog;

    public CatalogReceived(Catalog catalog) {
        // A null catalog throws at construction, so hashCode and toString can use the field
        // without a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catalog, "catalog");
        this.catalog = catalog;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CatalogReceived)) {
            return false;
        }
        CatalogReceived catalogReceived = (CatalogReceived) o;
        // Equality comes down to Catalog.equals, so two wrappers of equal catalogs are equal even
        // when they are different objects.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.catalog, catalogReceived.catalog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.catalog.hashCode();
    }

    @Override
    public final String toString() {
        return "Received(catalog=" + this.catalog + ")";
    }
}
