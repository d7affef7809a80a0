/*
 * Runs the block through AppHelpers.runInScope, then closes the channel; a thrown error closes it
 * with that error as cause.
 */
package app.flow5

import kotlinx.coroutines.channels.Channel
import app.ui.util.AppHelpers

suspend fun produceScope(channel: Channel<Any>, block: suspend ScopeCollector.() -> Unit) {
    try {
        AppHelpers.runInScope { collectScope(channel, block) }
        channel.close()
    } catch (e: Throwable) {
        channel.close(e)
    }
}
