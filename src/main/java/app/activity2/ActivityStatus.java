package app.activity2;

/**
 * Status of an {@link Activity2}.
 */
public enum ActivityStatus {

    /**
     * Declaration order fixes ordinal(), so reordering changes those values.
     */
    ON_GOING,

    PAUSED,

    FINISHED
}
