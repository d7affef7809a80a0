package routes;

/**
 * Range [min, max); max is null for the open-ended last range.
 */
public enum LengthRange {
    ZERO_TO_FOUR(0, 4),
    /**
     * Ranges are half-open: a length of exactly 8 belongs to HEIGHT_TO_TWELVE, not here.
     */
    FOUR_TO_HEIGHT(4, 8),
    HEIGHT_TO_TWELVE(8, 12),
    TWELVE_TO_TWENTY(12, 20),
    TWENTY_TO_FORTY(20, 40),
    FORTY_TO_SIXTY(40, 60),
    SIXTY_AND_MORE(60, null),
    ;

    public static final LengthRangeCompanion lookup = new LengthRangeCompanion();

    public final int min;
    public final Integer max;

    LengthRange(int min, Integer max) {
        this.min = min;
        this.max = max;
    }
}
