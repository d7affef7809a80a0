/*
 * Bridges accessibility state into the monitor. StateUpdateEffect writes each reported flag into
 * monitor.enabledState. RegisterStateListenerEffect adds a listener adapter built from
 * monitor.stateUpdater to the accessibility manager and returns RemoveStateListenerAction for
 * disposal.
 */
package app.accessibility

import androidx.compose.runtime.DisposableEffectScope


class StateUpdateEffect(private val monitor: AccessibilityStateMonitor) :
    (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        monitor.enabledState.value = state
    }

}

/** Registers the monitor's accessibility state listener inside a DisposableEffect. */
class RegisterStateListenerEffect(private val monitor: AccessibilityStateMonitor) :
    (DisposableEffectScope) -> Any {
    override fun invoke(scope: DisposableEffectScope): Any {
        val listener = AccessibilityListenerAdapter(1, monitor.stateUpdater)
        monitor.accessibilityManager.addAccessibilityStateChangeListener(listener)
        // This returned object is the effect's disposal result, so it must pair with the listener
        // added above.
        return RemoveStateListenerAction(monitor)
    }
}
