package app.accessibility

import android.view.accessibility.AccessibilityManager

/**
 * The app role (kinds 0 and 1) of the merged AccessibilityStateListener.java: hands each
 * accessibility-enabled change to [callback]. Two adapters over the same callback are equal, so a
 * new adapter can remove the one that was registered.
 */
class AccessibilityListenerAdapter(
    val kind: Int,
    val callback: (Boolean) -> Unit,
) : AccessibilityManager.AccessibilityStateChangeListener {
    override fun onAccessibilityStateChanged(enabled: Boolean) {
        callback(enabled)
    }

    override fun equals(other: Any?): Boolean = other is AccessibilityListenerAdapter && other.callback == callback

    override fun hashCode(): Int = callback.hashCode()
}
