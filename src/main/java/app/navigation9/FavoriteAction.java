/*
 * Actions reported through NavigationListener.onFavoriteAction: favorite, download or start.
 */
package app.navigation9;

public enum FavoriteAction {
    FAVORITE,
    DOWNLOAD,
    START
}
