/*
 * Flow wrapper that collects the upstream flow through an intermediate collector chosen by
 * _instanceCase. Each collector is given maxRetries and the downstream collector.
 */
package app.flow5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetryFlow<T>(val flow: Flow<T>, val maxRetries: Int, val _instanceCase: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        when (_instanceCase) {
            0 -> { flow.collect(RetryCollector(collector, maxRetries, 1)) }
            1 -> { flow.collect(p80.g0_2(kotlin.jvm.internal.Ref.IntRef(), maxRetries, collector, 0)) }
            else -> {
                // The counter starts at 0 and is created anew for each collect call, so separate
                // collections never share a count.
                val counter = kotlin.jvm.internal.Ref.IntRef()
                try {
                    flow.collect(p80.g0_2(counter, maxRetries, collector, 1))
                } catch (e: kotlinx.coroutines.flow.internal.AbortFlowException) {
                    // Only the abort raised for this collector ends the flow quietly
                    if (e.a !== collector) throw e
                }
            }
        }
    }
}
