/*
 * Same as EmptyAction: a no-op callback with a shared arity-0 Instance.
 */
package app.battery

import kotlin.jvm.internal.Lambda

/**
 * No-op callback.
 */
class EmptyCallback(arity: Int) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val Instance = EmptyCallback(0)
    }
}
