// Stand-in for the Mapbox Navigation NavigationRoute (Mapbox Navigation SDK, not served): a directions route with its id.
package com.mapbox.navigation.base.route

import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils

class NavigationRoute(val directionsRoute: DirectionsRoute, val routeIndex: Int = 0) {
    val id: String = (directionsRoute.routeOptions()?.requestUuid() ?: "local") + "#" + (directionsRoute.routeIndex() ?: routeIndex)

    /** The route's line, decoded with the precision its request asked for (polyline6 unless "polyline"). */
    val points: List<Point> by lazy {
        val geometry = directionsRoute.geometry() ?: return@lazy emptyList<Point>()
        val precision = if (directionsRoute.routeOptions()?.geometries() == "polyline") 5 else 6
        PolylineUtils.decode(geometry, precision)
    }

    override fun equals(other: Any?): Boolean = other is NavigationRoute && other.directionsRoute == directionsRoute

    override fun hashCode(): Int = directionsRoute.hashCode()

    companion object {
        @JvmStatic
        fun create(routes: List<DirectionsRoute>): List<NavigationRoute> = routes.mapIndexed { i, r -> NavigationRoute(r, i) }
    }
}
