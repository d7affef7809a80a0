package app.flow5

import kotlinx.coroutines.flow.FlowCollector

/**
 * The fallback role of the merged [EmitLambda] (its case 2): emits false to the collector, for
 * a flow that completed without a value (`onEmpty`).
 */
class EmitFalseLambda : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(false)
    }
}
