package app.accessibility;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.runtime.SnapshotStateKt;

import state.EqualityPolicy;
import state.ObservableState;

public final class AccessibilityStateMonitor {
    public final AccessibilityManager manager;
    public final ObservableState touchExplorationEnabled;
    public final TouchExplorationListener touchExplorationListener;

    public AccessibilityStateMonitor(AccessibilityManager accessibilityManager) {
        this.manager = accessibilityManager;
        // The state is seeded from the manager's current value, so readers see the right flag
        // before the first change callback arrives.
        this.touchExplorationEnabled = SnapshotStateKt.mutableStateOf(accessibilityManager.isTouchExplorationEnabled(), EqualityPolicy.INSTANCE);
        this.touchExplorationListener = new TouchExplorationListener(this, 0);
    }
}
