package app.accessibility

import androidx.compose.runtime.DisposableEffectResult

/**
 * The accessibility role (kind 14) of the merged app/dispatch/DisposeAction.java: when the effect
 * leaves the composition, removes the monitor's accessibility state listener.
 */
class RemoveStateListenerAction(private val monitor: AccessibilityStateMonitor) : DisposableEffectResult {
    override fun dispose() {
        val stateUpdateEffect = monitor.stateUpdater
        // A new listener wrapping the same effect is passed; it equals the registered one.
        val stateListener = AccessibilityListenerAdapter(0, stateUpdateEffect)
        monitor.manager.removeAccessibilityStateChangeListener(stateListener)
    }
}
