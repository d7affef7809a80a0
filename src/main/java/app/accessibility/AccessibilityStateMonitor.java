/*
 * Holds Compose snapshot states that mirror the accessibility manager's touch-exploration and
 * enabled flags, both seeded from the manager at construction. It also creates the listener and
 * effect objects that receive this monitor.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.runtime.MutableState;


public final class AccessibilityStateMonitor {
    public final AccessibilityManager manager;
    public final MutableState touchExplorationEnabled;
    public final TouchExplorationListener touchExplorationListener;
    // What its Kotlin callers read: the accessibility-enabled flag, the manager under that name,
    // and the effect that copies state changes into enabledState.
    public final MutableState enabledState;
    public final AccessibilityManager accessibilityManager;
    public final StateUpdateEffect stateUpdater;

    public AccessibilityStateMonitor(AccessibilityManager accessibilityManager) {
        this.manager = accessibilityManager;
        // Seeding with the current value keeps the state correct before any change callback
        // arrives. Structural equality means writing an unchanged value notifies no readers.
        this.touchExplorationEnabled = SnapshotStateKt.mutableStateOf(accessibilityManager.isTouchExplorationEnabled(), SnapshotStateKt.structuralEqualityPolicy());
        this.touchExplorationListener = new TouchExplorationListener(this, 0);
        this.accessibilityManager = accessibilityManager;
        this.enabledState = SnapshotStateKt.mutableStateOf(accessibilityManager.isEnabled(), SnapshotStateKt.structuralEqualityPolicy());
        this.stateUpdater = new StateUpdateEffect(this);
    }
}
