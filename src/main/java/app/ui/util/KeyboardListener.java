/*
 * Callback that KeyboardLayoutListener calls each time keyboard visibility flips.
 */
package app.ui.util;

public interface KeyboardListener {
    void onKeyboardVisibilityChanged(boolean isOpen);
}
