package app.lorreren;

/**
 * How the route is started from the sheet: {@link StartRouteSimple} or {@link StartRouteFrom}.
 */
public interface StartRouteOption {
}
