/*
 * Wraps a producer function so that each call first registers a completion handler for the
 * producer on the job and then runs the collector.
 */
package app.flow5

import app.callbacks.CompletionCallback
import kotlinx.coroutines.Job

class CollectWrapper(val job: Job, val collector: suspend (ChannelProducer) -> Unit) : suspend (ChannelProducer) -> Unit {

    override suspend fun invoke(value: ChannelProducer) {
        job.invokeOnCompletion(CompletionCallback(13, value))
        collector(value)
    }
}
