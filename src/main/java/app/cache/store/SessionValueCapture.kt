/*
 * Stores each received value in the shared ref, replacing the previous one.
 */
package app.cache.store

import kotlin.jvm.internal.Ref

class SessionValueCapture(private val ref: Ref.ObjectRef<Any?>) {
    suspend operator fun invoke(it: Any?) {
        ref.element = it
    }
}
