/*
 * Callback whose start and stop hooks default to doing nothing, so only onEvent must be
 * implemented.
 */
package core.config;

public interface StateCallback {

    default void onStart() {
    }

    default void onStop() {
    }

    void onEvent();
}
