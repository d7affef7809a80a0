package route2;

/**
 * Représente la difficulté d'une route.
 */
public enum Difficulty {
    /**
     * Declaration order sets ordinal() and compareTo(); OTHER is currently last.
     */
    EASY,
    MEDIUM,
    HARD,
    OTHER,
}
