/*
 * Function object whose invoke does nothing; INSTANCE is the shared zero-arity copy.
 */
package app.lorreren

import kotlin.jvm.internal.Lambda

class NoOpAction(arity: Int) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val INSTANCE = NoOpAction(0)
    }
}
