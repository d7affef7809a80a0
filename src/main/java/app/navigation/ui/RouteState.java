/*
 * Five navigation route states; NavigationUiModel compares them by identity.
 */
package app.navigation.ui;

public enum RouteState {
    INITIALIZED,
    TRACKING,
    COMPLETE,
    OFF_ROUTE,
    UNCERTAIN;

    RouteState() {
    }
}
