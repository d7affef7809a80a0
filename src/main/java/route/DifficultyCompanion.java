package route;

/**
 * Companion object of Difficulty.
 */
public final class DifficultyCompanion {
}
