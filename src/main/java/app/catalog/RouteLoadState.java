package app.catalog;

/**
 * Loading state of the route catalog: loading, empty, error, or the catalog received.
 */
public interface RouteLoadState {
}
