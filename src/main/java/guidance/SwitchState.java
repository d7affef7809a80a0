package guidance;

/**
 * Represents the on/off state of a switch.
 */
public enum SwitchState {
    /**
     * Declaration order fixes ordinal(); ON is 0 and OFF is 1.
     */
    ON,
    OFF;

    SwitchState() {
    }
}
