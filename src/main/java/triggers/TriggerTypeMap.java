package triggers;

/**
 * Case numbers of the trigger types, indexed by ordinal; types without a case stay 0.
 */
public abstract class TriggerTypeMap {
    /**
     * Sized from the enum, so every type gets a slot. NONE and any new type read 0 until assigned
     * below.
     */
    public static final int[] CASES = new int[TriggerType.values().length];

    static {
        CASES[TriggerType.SHAKE.ordinal()] = 1;
        CASES[TriggerType.FLOATING_BUTTON.ordinal()] = 2;
        CASES[TriggerType.TWO_FINGER_SWIPE_LEFT.ordinal()] = 3;
        CASES[TriggerType.SCREENSHOT.ordinal()] = 4;
    }
}
