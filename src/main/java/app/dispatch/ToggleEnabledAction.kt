/*
 * For kind 0 it sets a back callback's enabled flag to the stored value. For kind 1 it moves a
 * lifecycle registry to STARTED only when enabled is true and does nothing otherwise.
 */
package app.dispatch

import registration.LifecycleRegistry

class ToggleEnabledAction private constructor(
    val kind: Int,
    val enabled: Boolean,
    val target: Any?,
) : () -> Unit {

    constructor(callback: BackCallback, enabled: Boolean) : this(0, enabled, callback)

    constructor(enabled: Boolean, registry: LifecycleRegistry) : this(1, enabled, registry)

    override fun invoke() {
        if (this.kind == 0) {
            (this.target as BackCallback).setEnabled(this.enabled)
        } else if (this.enabled) {
            (this.target as LifecycleRegistry).state.update("STARTED", null)
        }
    }
}
