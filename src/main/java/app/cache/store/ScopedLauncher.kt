/*
 * Starts two coroutines in the producer scope that share one ref: ChannelCollector writes every
 * flow value into it, and PeriodicRefresher resends whatever it holds each intervalMillis.
 */
package app.cache.store

import app.util.AppUtils
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

class ScopedLauncher(private val flow: Flow<Any?>, private val intervalMillis: Long) {
    suspend operator fun invoke(scope: ProducerScope<Any?>) {
        // Starts as null, so the refresher sends nothing until the flow first emits.
        val lastValue: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
        AppUtils.launchCoroutine(scope, null, (0), { ChannelCollector(flow, lastValue)() }, 3)

        AppUtils.launchCoroutine(scope, null, (0), { PeriodicRefresher(lastValue, intervalMillis, scope)(this) }, 3)
    }
}
