/*
 * Lists the difficulty grades stored on a downloaded route, EASY through OTHER.
 */
package app.route.download2;

public enum DifficultyLevel {
    EASY,
    MEDIUM,
    HARD,
    OTHER;

    DifficultyLevel() {}
}
