/*
 * Provides a shared single-argument lambda, Instance, that hands any value, null included,
 * straight back.
 */
package app.ui.compose4

import kotlin.jvm.internal.Lambda

// Returns its argument unchanged.
class IdentityLambda2(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = value

    companion object {
        @JvmField
        val Instance = IdentityLambda2(1)
    }
}
