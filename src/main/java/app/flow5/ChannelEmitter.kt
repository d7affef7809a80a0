/*
 * Bridges a producer block into this collector through a rendezvous channel: the block runs in a
 * coroutine launched on the given scope, and each item it sends is emitted here.
 */
package app.flow5

import analytics.AppUtils
import app.util.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<T>.emitFromChannel(
        scope: CoroutineScope,
        block: suspend ScopeCollector.() -> Unit
) {
    val channel: Channel<Any> = AppUtils.createChannel(Channel.RENDEZVOUS)
    val producer = CoroutineLauncher.launchCoroutine(
            scope
    ) { produceScope(channel, block) }
    for (item in channel) {
        @Suppress("UNCHECKED_CAST")
        emit(item as T)
    }
    // Runs once the channel is closed and all items have been emitted.
    producer.cancel()
}
