/*
 * Enumerates six activity lifecycle states, from creation through destruction.
 */
package app.diagnostics4;

public enum ActivityState {
    CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
}
