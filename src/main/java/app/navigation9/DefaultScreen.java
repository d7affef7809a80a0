/*
 * Values passed as the action argument of NavigationListener.onHistoryItemClicked.
 */
package app.navigation9;

public enum DefaultScreen {
    DEFAULT,
    FAVORITE,
    DOWNLOAD
}
