package app.flow4

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Replaces the held value with mapFn(held, value) and emits the new held value downstream.
class MapFlowCollector(
    private val holder: Ref.ObjectRef<Any?>,
    private val mapFn: suspend (Any?, Any?) -> Any?,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The holder is written before the downstream emit, so it keeps the latest value even if
        // downstream throws. Example: held 0 with summing gives 1 then 3 for inputs 1, 2.
        holder.element = mapFn(holder.element, value)
        downstream.emit(holder.element)
    }
}
