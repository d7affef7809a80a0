package app.compose.widgets;

/**
 * Download state of a route as the route sheet shows it (its download button and the error toast).
 */
public enum RenderParams {
    NOT_DOWNLOADED,
    DOWNLOADING,
    DOWNLOADED,
    FAILED,
    DELETING
}
