package validation;

/**
 * Result of checking a first name typed on the first-name screen.
 */
public enum FirstnameValidity {
    VALID,
    ERROR_EMPTY,
    ERROR_INVALID
}
