/*
 * Three singleton route load states with no fields; equals is inherited, so two values match only
 * when they are the same instance.
 */
package app.catalog;

public final class CatalogEvent implements RouteLoadState {
    public static final CatalogEvent LOADING = new CatalogEvent();
    public static final CatalogEvent EMPTY = new CatalogEvent();
    public static final CatalogEvent ERROR = new CatalogEvent();
}
