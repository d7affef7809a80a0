package validation;

/**
 * Outcome of sending a profile change to the server.
 */
public enum ProfileResult {
    SUCCESS,
    FAILURE
}
