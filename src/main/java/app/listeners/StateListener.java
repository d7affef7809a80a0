/*
 * Callback receiving a boolean enabled or disabled state change.
 */
package app.listeners;

public interface StateListener {
    void onChanged(boolean isEnabled);
}
