package routes;

/**
 * Companion object of ReviewsRange.
 */
public final class ReviewsRangeCompanion {
}
