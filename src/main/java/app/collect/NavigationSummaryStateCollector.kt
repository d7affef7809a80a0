/*
 * Builds the navigation summary's state from a finished session. It records the session's zoneTime
 * as the view model's activity id, looks up the followed route among the downloads, and emits a
 * NavigationSummaryUiState holding the session's speed, duration, heart rate, track and route
 * details.
 */
package app.collect

import app.activity2.RouteActivityWithLocations
import app.map.search.LatLng
import app.navigation.summary.NavigationSummaryUiState
import app.navigation.ui.NavigationSummaryUiModel
import app.route.download2.DoneStatus
import com.torrodex.outdoor.navigation.ui.summary.NavigationSummaryViewModel
import download2.getDownloadStatus
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.DateTimePeriod

/**
 * The navigation summary's role of SuspendingCollector (its case 10): each session that arrives
 * becomes the summary's loaded state, emitted to [target] (the downstream collector). [context]
 * is the NavigationSummaryViewModel, whose activity id is set from the session.
 */
class NavigationSummaryStateCollector(
    val target: Any?,
    val context: Any?,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
                val eventData = value as RouteActivityWithLocations
                val navigationSummaryViewModel = context as NavigationSummaryViewModel
                // Set before anything is built, so the view model holds the id even if a later
                // step throws.
                navigationSummaryViewModel.activityId = eventData.zoneTime
                // Only a DoneStatus carries the downloaded route. Any other status leaves
                // routeListItem null, and the image and title then stay null.
                val routeListItem = (navigationSummaryViewModel.routeDownloadApi.getDownloadStatus(eventData.routeId) as? DoneStatus)?.downloadedLorreRen
                // DateTimePeriod normalises the seconds, so an elapsedTime of 3700 reads as 1
                // hour, 1 minute and 40 seconds.
                val routeUiModel = NavigationSummaryUiModel(
                    eventData.speed.toInt(),
                    DateTimePeriod(seconds = eventData.elapsedTime.toInt()),
                    eventData.heartRate,
                    (eventData.locations as List<app.activity2.LocationRecord>).map {
                        LatLng(
                            it.enhancedLatitude,
                            it.enhancedLongitude
                        )
                    }.toPersistentList(),
                    routeListItem?.images?.firstOrNull() as String?,
                    routeListItem?.title
                )
                // The first argument is false for every summary built here.
                val summaryUiState = NavigationSummaryUiState(
                    false,
                    routeUiModel
                )
                val suspendLambda7 = target as FlowCollector<Any>
                // Suspends until the downstream collector has taken the state.
                suspendLambda7.emit(summaryUiState)
    }
}
