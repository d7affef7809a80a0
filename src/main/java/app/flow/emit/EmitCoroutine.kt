package app.flow.emit

import kotlinx.coroutines.flow.FlowCollector

/**
 * Used as an onStart block, so a collector gets one value before any request arrives.
 */
internal object EmitCoroutine {
    // Emits a single Unit when collection starts.
    val emitUnit: suspend FlowCollector<Unit>.() -> Unit = { emit(Unit) }
}
