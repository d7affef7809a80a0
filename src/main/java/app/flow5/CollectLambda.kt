/*
 * Adapts a ChannelProducer function into a FlowCollector block and runs each collection through
 * runInScope with a ScopedCollectLambda.
 */
package app.flow5

import app.coroutines.runInScope
import kotlinx.coroutines.flow.FlowCollector

class CollectLambda(val collector: suspend (ChannelProducer) -> Unit) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(value: FlowCollector<Any?>) {
        runInScope(ScopedCollectLambda(value, collector))
    }
}
