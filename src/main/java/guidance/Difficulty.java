package guidance;

/**
 * Represents the difficulty level of a route.
 */
public enum Difficulty {
    /**
     * Declaration order fixes ordinal(); OTHER sorts after HARD under compareTo.
     */
    EASY,
    MEDIUM,
    HARD,
    OTHER;

    Difficulty() {
    }
}
