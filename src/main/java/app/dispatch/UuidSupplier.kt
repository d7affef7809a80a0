/*
 * Returns a new random UUID string on each call, and the arity argument is ignored.
 */
package app.dispatch

import java.util.UUID

class UuidSupplier(arity: Int) : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()

    companion object {
        @JvmField
        val instance = UuidSupplier(0)
    }
}
