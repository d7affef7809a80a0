/*
 * Keeps the last known keyboard state, seeded at construction. On each layout pass it recomputes
 * the state and calls the owner's listener only when the state flips. A collected activity always
 * reads as closed.
 */
package app.ui.util;

import android.app.Activity;
import android.view.ViewTreeObserver;

/**
 * Reports keyboard visibility changes of the monitored activity on each global layout pass.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final KeyboardVisibilityMonitor owner;
    public boolean keyboardOpen;

    public KeyboardLayoutListener(KeyboardVisibilityMonitor owner) {
        this.owner = owner;
        // Seeding from the current state prevents the first layout pass from reporting a keyboard
        // that was already open as a change.
        this.keyboardOpen = KeyboardVisibilityMonitor.isKeyboardOpen((Activity) owner.activityRef.get());
    }

    @Override
    public final void onGlobalLayout() {
        boolean open = KeyboardVisibilityMonitor.isKeyboardOpen((Activity) owner.activityRef.get());
        if (open != keyboardOpen) {
            owner.listener.onKeyboardVisibilityChanged(open);
            // This is updated only after the callback returns. If the listener throws, the old
            // state remains and the next pass reports the change again.
            keyboardOpen = open;
        }
    }
}
