/*
 * Repeats the latest value held in the shared ref into the producer channel on a fixed period, so
 * receivers keep getting it even when no new value arrives.
 */
package app.cache.store

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

/**
 * Sends the latest captured value every [intervalMillis] while the coroutine is active.
 */
class PeriodicRefresher(private val ref: Ref.ObjectRef<Any?>, private val intervalMillis: Long, private val scope: ProducerScope<Any?>) {
    suspend operator fun invoke(it: CoroutineScope) {
        while (it.isActive) {
            val value = ref.element
            // Null means nothing has been captured yet, so no send happens.
            if (value != null) {
                scope.send(value)
            }
            delay(intervalMillis)
        }
    }
}
