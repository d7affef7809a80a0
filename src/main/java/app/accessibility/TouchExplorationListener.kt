package app.accessibility

import android.view.accessibility.AccessibilityManager

/**
 * Copies touch-exploration changes (a screen reader turned on or off) into the monitor's
 * touchExplorationEnabled state. Kind 0 is the monitor's own listener.
 */
class TouchExplorationListener(
    private val monitor: AccessibilityStateMonitor,
    private val kind: Int,
) : AccessibilityManager.TouchExplorationStateChangeListener {
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        @Suppress("UNCHECKED_CAST")
        (monitor.touchExplorationEnabled as androidx.compose.runtime.MutableState<Any?>).value = enabled
    }
}
