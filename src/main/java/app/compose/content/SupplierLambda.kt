/*
 * Returns a fixed value chosen by index: 0 gives null, 1 gives DefaultMarker, and any other index
 * gives a new DefaultState(0L, 3) on every call.
 */
package app.compose.content

import kotlin.jvm.internal.Lambda

class SupplierLambda(val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> null
            1 -> DefaultMarker
            else -> DefaultState(0L, 3)
        }
    }

    /**
     * Holds one shared instance for each index, so callers don't need to create new ones.
     */
    companion object {
        @JvmField
        val NULL_FACTORY = SupplierLambda(0)

        @JvmField
        val DEFAULT_VALUE = SupplierLambda(1)

        @JvmField
        val ZERO_SIZE = SupplierLambda(2)
    }
}
