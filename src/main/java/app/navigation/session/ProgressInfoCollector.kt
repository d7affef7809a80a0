/*
 * Combines the off-route flag and route progress through progressInfoCombiner, and passes each
 * ProgressInfo to collectWith with a ProgressInfoConsumer for this session.
 */
package app.navigation.session

import analytics.asPublishFlow
import analytics.collectWith
import kotlinx.coroutines.flow.combine

internal suspend fun NavigationSession.collectProgressInfo() {
    combine(
        trip.offRouteFlow.asPublishFlow(),
        progressFlow.asPublishFlow(),
        this::progressInfoCombiner,
    ).collectWith(ProgressInfoConsumer(this))
}
