package app.flow4

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the initial held value, then the updated held value for every item of source.
suspend fun FlowCollector<Any?>.CollectSuspendLambda(
    holder: Ref.ObjectRef<Any?>,
    source: Flow<Any?>,
    mapper: suspend (Any?, Any?) -> Any?,
) {
    // The initial value always goes out first, so an empty source yields only that one value.
    this.emit(holder.element)
    source.collect(MapFlowCollector(holder, mapper, this))
}
