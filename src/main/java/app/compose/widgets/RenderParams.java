package app.compose.widgets;

/**
 * Download state of a route as the route sheet shows it (the download button of
 * {@link app.route.model.LorreRen}).
 */
public enum RenderParams {
    NOT_DOWNLOADED,
    DOWNLOADING,
    DOWNLOADED,
    FAILED,
    DELETING
}
