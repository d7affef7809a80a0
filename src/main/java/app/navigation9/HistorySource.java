/*
 * Origin of a click, passed as the source of NavigationListener.onHistoryItemClicked.
 */
package app.navigation9;

public enum HistorySource {
    HISTORY_ACTIVITY,
    HOME_TEASER,
    FAVORITES_SCREEN,
    DEEPLINK
}
