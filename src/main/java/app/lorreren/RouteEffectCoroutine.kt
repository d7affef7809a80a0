/*
 * Reacts to the start-route choice stored in the shared model, but only while activity state is
 * present. SIMPLE_DEFAULT dispatches the route screen. StartRouteFrom emits a start action, or a
 * not-persisted event if the route is not stored. SIMPLE_NONE loads the route and announces it.
 * Each handled branch clears the selection afterwards, except the not-persisted one.
 */
package app.lorreren

import app.compose.utils.toActivityType
import app.navigation9.RouteScreen
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import provider.toDifficultyLevel

internal suspend fun routeEffect(model: LorreRenSharedViewModel) {
    // The activity state supplies the action id and route details, so nothing runs without it.
    val shared = model.activityState.value ?: return
    val selected = model.selectedStartRoute.value
    if (selected == StartRouteSimple.SIMPLE_DEFAULT) {
        model.dispatchAndClear(
            actionId = shared,
            effect = RouteScreen.ROUTE_SCREEN,
        )
        model.clearSelection()
        return
    }
    if (selected is StartRouteFrom) {
        val routeId = model.routeIdHolder.matchValue
        if (!model.routeDownloadPersistentApi.isPersistent(routeId)) {
            // The route is not persisted, so the selection is replaced with a fresh StartRouteFrom
            // of the same origin. This retries until compare-and-set succeeds against the current
            // value.
            do {
                val current = model.selectedStartRoute.value
            } while (!model.selectedStartRoute.compareAndSet(
                    current,
                    StartRouteFrom(selected.from)
                )
            )
            model.eventFlow.emit(LorreRenEventSingleton.RouteNotPersisted)
        } else {
            model.routeTracker.trackRouteStart()
            model.eventFlow.emit(
                StartRouteAction(
                    routeId = model.routeIdHolder.matchValue,
                    geometry = shared.routeGeometry,
                    from = selected.from,
                    cityOrCountry = shared.startingLocationCity,
                    addressOrEma = shared.startingLocationAddress,
                )
            )
            model.clearSelection()
        }
    } else if (selected == StartRouteSimple.SIMPLE_NONE) {
        model.loadRouteAndNotify(
            routeId = model.routeIdHolder.matchValue,
            routeTitle = shared.routeTitle,
            routeSportType = shared.routeSportType.toActivityType(),
            routeDifficultyLevel = shared.routeDifficultyLevel.toDifficultyLevel(),
            averageRating = shared.averageRating,
        )
        model.eventFlow.emit(LorreRenEventSingleton.RouteLoaded)
        model.clearSelection()
    }
}
