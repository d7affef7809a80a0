/*
 * Builds a channel flow from a route producer and collects it into the given listener, suspending
 * until collection ends.
 */
package app.catalog

import o80.BaseListener
import app.common.createChannelFlow
import app.dispatch2.MultiTaskHandler
import app.navigation.flow.RouteFetcher
import app.routes.model.Search
import app.runtime.FlowAdapter
import kotlin.jvm.internal.Ref

class RecordLoader(
    private val source: Search,
    private val session: MultiTaskHandler,
    private val destination: Search,
) {
    suspend operator fun invoke(receiver: BaseListener) {
        // holder for the current search, shared with the producer and the collector
        val input = Ref.ObjectRef<Search>()
        // Seeded with the source search before the producer or collector is built, so neither
        // starts from a null element.
        input.element = source
        // The session target must be a RouteFetcher; any other target fails this cast with
        // ClassCastException before anything is produced.
        val dispatchProvider = (session.target as RouteFetcher)
            .networkManager.state

        val producer = RouteProducer(session, input, destination)
        val channelFlow = ChannelProducer(producer, 0)
        val flow = createChannelFlow(FlowAdapter(dispatchProvider, 23), channelFlow)

        val collector = collectorFor(input, destination, receiver, 0)
        flow.collect(collector)
    }
}
