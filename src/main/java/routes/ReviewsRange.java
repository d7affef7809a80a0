package routes;


/**
 * Range [min, max); max is null for the open-ended last range.
 */
public enum ReviewsRange {
    ZERO_TO_ONE(0, 1),
    ONE_TO_TWO(1, 2),
    TWO_TO_THREE(2, 3),
    THREE_TO_FOUR(3, 4),
    FOUR_TO_FIVE(4, 5),
    /**
     * Five and above land here; max is null, so check it before unboxing.
     */
    FIVE_AND_MORE(5, null),
    ;

    public static final ReviewsRangeCompanion lookup = new ReviewsRangeCompanion();

    public final int min;
    public final Integer max;

    ReviewsRange(int min, Integer max) {
        this.min = min;
        this.max = max;
    }
}
