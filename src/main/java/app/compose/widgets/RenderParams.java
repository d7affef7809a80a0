package app.compose.widgets;

/**
 * Download state of a route as the route sheet shows it (the download button of
 * {@link app.route.model.LorreRen}), and the route sheet's start buttons (RouteStartCoroutine).
 */
public enum RenderParams {
    NOT_DOWNLOADED,
    DOWNLOADING,
    DOWNLOADED,
    FAILED,
    DELETING,
    ROUTE_PREVIEW,
    ROUTE_TRACK,
    ROUTE_TRACK_MANUALY
}
