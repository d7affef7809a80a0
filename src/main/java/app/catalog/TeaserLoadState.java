package app.catalog;

/**
 * Loading state of the route teasers: loading, empty, error, or the teasers received.
 */
public interface TeaserLoadState {
}
