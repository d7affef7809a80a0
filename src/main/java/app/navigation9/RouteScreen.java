/*
 * Screens reported to NavigationListener.onScreenChanged as its action argument.
 */
package app.navigation9;

public enum RouteScreen {
    ROUTE_DOWNLOAD_PROMPT,
    ROUTE_SCREEN,
    ROUTE_PREVIEW
}
