/*
 * Runs the block with a ScopeCollector that pairs this scope with the channel.
 */
package app.flow5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

suspend fun CoroutineScope.collectScope(
        channel: Channel<Any>,
        block: suspend ScopeCollector.() -> Unit
) {
    block(ScopeCollector(this, channel))
}
