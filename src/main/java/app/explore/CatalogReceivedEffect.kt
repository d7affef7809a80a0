package app.explore

import app.catalog.RouteLoadState
import app.map.search.MapState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A catalog search's outcome (loading, routes received, failed) given to the explore machine;
 * run against the map state it gives the map actions of [SelectionStateFlow].
 */
class CatalogReceivedEffect(val routeLoadState: RouteLoadState) : Effect {

    override fun toText(state: Any): String = "$routeLoadState"

    override suspend fun mapSuspending(state: Any): Flow<Any> = flow {
        SelectionStateFlow(routeLoadState, this@CatalogReceivedEffect, state as MapState).collectTo(this)
    }
}
