/*
 * Under the state's mutex the key's status is checked and marked; after the lock is released, the
 * source flow for that key is wrapped in a ResultBuilder and emitted into this collector.
 */
package app.flow5

import analytics.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

suspend fun FlowCollector<LoadEvent>.updateAlternatives(
        controller: FlowController,
        key: LoadKey,
        count: Int
) {
    val state = controller.state
    val mutex = state.mutex
    val flow: Flow<LoadEvent> = run {
        mutex.lock()
        try {
            val statuses = state.data.statuses
            // A finished key produces no further events
            if (statuses.get(key) == Status.FINISHED) {
                return@run flowOf()
            }
            if (statuses.get(key) !is Marker) {
                statuses.put(key, Status.REQUESTED)
            }
        } finally {
            mutex.unlock()
        }
        // Count 0 skips nothing; any other count, such as 3, skips the first upstream item.
        ResultBuilder(AppUtils.skip(controller.source.flowFor(key), if (count == 0) 0 else 1), count, 0)
    }
    AppUtils.emitToCollector(flow, this)
}
