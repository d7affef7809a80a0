package triggers;

/**
 * Different types of controls that can act as a trigger
 */
public enum TriggerType {

    /** No trigger */
    NONE,

    /** Shaking the device */
    SHAKE,

    /** A floating button */
    FLOATING_BUTTON,

    /** Taking a screenshot */
    SCREENSHOT,

    /** A two-finger swipe to the left */
    TWO_FINGER_SWIPE_LEFT,
}
