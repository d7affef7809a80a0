/*
 * Status values a FavoriteRoute carries: downloaded or favorite.
 */
package app.routes.model2;

public enum RouteStatus {
    DOWNLOADED,
    FAVORITE;
}
