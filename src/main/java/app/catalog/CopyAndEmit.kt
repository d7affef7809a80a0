/*
 * Converts the held routes into teasers, keeping their order, and emits them to a flow collector
 * as a single TeasersReceived event.
 */
package app.catalog

import app.routes.model.Route
import app.routes.model.Teaser
import kotlinx.coroutines.flow.FlowCollector

class CopyAndEmit(private val items: List<Route>) {
    suspend operator fun invoke(collector: FlowCollector<TeasersReceived>) {
        // map route -> teaser
        val teasers = ArrayList<Teaser>(items.size)
        for (r in items) {
            teasers.add(
                Teaser(
                    id = r.routeId,
                    title = r.title,
                    difficulty = r.routeReviewsStats,
                    sportType = r.sportType,
                    difficultyLevel = r.difficultyLevel,
                    duration = r.duration,
                    length = r.length,
                    thumbnailUrl = r.imageUrl,
                )
            )
        }
        // Emits once after the loop, so an empty route list still sends one event with an empty
        // teaser list.
        collector.emit(TeasersReceived(teasers))
    }
}
