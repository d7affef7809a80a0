package datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll

/** Requests a read when nothing is cached yet, then emits the store's following states. */
internal fun <T> DataStoreImpl<T>.observeState(): suspend FlowCollector<T>.() -> Unit = {
    val currentState = state.value

    if (currentState !is Data<*>) {
        // The state seen here goes with the request, so the handler skips the retry if another
        // reader already replaced that failure.
        actor.offer(Read(currentState))
    }

    val filter = InitialStateFilter(currentState, null)
    val filtered = state.dropWhile(filter)
    val mapped = o0.l7_2(filtered, 1)

    emitAll(mapped)
}
