/*
 * The difficulty levels a route or a search filter can carry.
 */
package app.routes.model;

public enum Difficulty {
    EASY,
    MEDIUM,
    HARD,
    OTHER
}
