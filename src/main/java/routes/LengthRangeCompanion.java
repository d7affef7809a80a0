package routes;

/**
 * Companion object of LengthRange.
 */
public final class LengthRangeCompanion {
}
