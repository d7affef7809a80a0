package app.compose.widgets;

/**
 * Download state of a route as the route sheet shows it (its download button and the error toast),
 * and the route sheet's start buttons (RouteStartCoroutine).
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
