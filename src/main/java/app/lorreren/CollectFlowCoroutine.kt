package app.lorreren

import app.flow.CollectorWrapper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects [source], forwarding each value to [collector] through a wrapper sharing [ref] and [block].
internal suspend fun collectFlow(
    source: Flow<Any?>,
    collector: FlowCollector<Any?>,
    ref: Ref.ObjectRef<Any?>,
    block: (Any?, Any?) -> Any?,
) {
    // Suspends until [source] completes; a failure from it propagates to the caller.
    source.collect(CollectorWrapper(collector, ref, block, 1))
}
