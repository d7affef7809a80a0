/*
 * Route difficulty levels carried by FavoriteRoute and compared there by identity.
 */
package app.routes.model2;

public enum DifficultyLevel {
    EASY,
    MEDIUM,
    HARD,
    OTHER;
}
