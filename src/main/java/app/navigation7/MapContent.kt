/*
 * Draws the map layers for one navigation frame from values captured in the constructor: the
 * camera viewport, route lines, route progress, depart and arrival markers, and the user location
 * layer. renderContent must run inside a composition with a map scope. It reads uiState, topInset
 * and highlightedPoint as Compose state, so changes to them trigger recomposition. The untyped
 * callbacks are cast to (Any?) -> Unit where they are used, so they must accept whatever those
 * layers pass.
 */
package app.navigation7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.NoWhenBranchMatchedException
import com.mapbox.geojson.utils.PolylineUtils
import app.location.utils.toLatLng
import androidx.compose.foundation.layout.PaddingValues
import kotlinx.collections.immutable.ImmutableList
import app.map.search.LatLng as Coordinate
import app.location4.CompassLocationProvider
import locationdata.LocationResult
import app.map3.ImageRequest as MapScope
import maplayers.MapViewport
import navigation.settings.NavigationUiSettings as MapUiState
import markers.RouteMarkers
import guidance.TrackingStatus as NavigationStatus
import navigationui.LocationLayer
import com.mapbox.navigation.base.trip.model.RouteProgress
import progresslayers.RouteProgressLayer
import routelayers.RouteLayer
import com.mapbox.navigation.base.route.NavigationRoute

// Map layers drawn inside the navigation map
class MapContent(
    val routes: ImmutableList<NavigationRoute>,
    val locationResult: LocationResult?,
    val progress: RouteProgress,
    val onViewportChange: Function1<*, *>,
    val navigationStatus: NavigationStatus?,
    val locationProvider: CompassLocationProvider,
    val onLocationAction: Function1<*, *>,
    val onLocationToggle: Function1<*, *>,
    uiState: MutableState<MapUiState>,
    val topInset: MutableState<Dp>,
    val highlightedPoint: MutableState<Coordinate>
) {
    /**
     * Only read access is exposed; the MutableState handed to the constructor is kept, but only
     * its value is read here.
     */
    val uiState: State<MapUiState> = uiState

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun renderContent(scope: MapScope) {
        val location = locationResult?.location
        val horizontalPadding = 40.dp
        // Example: a topInset of 24 dp gives a top padding of 56 dp, and a paddingBottom of 100
        // gives a bottom padding of 140 dp, with 40 dp on each side.
        val topPadding = topInset.value + 32.dp
        val bottomPadding = uiState.value.paddingBottom.dp + horizontalPadding
        MapViewport(
            scope,
            uiState.value.cameraMode,
            routes,
            location,
            progress,
            PaddingValues(horizontalPadding, topPadding, horizontalPadding, bottomPadding),
            onViewportChange as (Any?) -> Unit
        )

        // Progress is hidden until navigation has started
        val visibleProgress = if (navigationStatus == NavigationStatus.INITIALIZED) null else progress
        val routeStyle = uiState.value.lineUiSettings
        RouteLayer(
            scope,
            routes,
            highlightedPoint.value,
            visibleProgress,
            routeStyle.routeDefaultColor,
            routeStyle.routeCasingColor,
            routeStyle.routeLineTraveledColor,
            routeStyle.routeLineTraveledCasingColor
        )
        RouteProgressLayer(scope, routes, visibleProgress)

        // Start and end points of the first route, decoded once
        val endpoints = remember {
            // remember has no keys, so the endpoints are decoded only on the first composition and
            // keep their values if routes later change. An empty route list makes first() throw, a
            // missing geometry makes checkNotNull throw IllegalStateException, and precision 6
            // decodes coordinates stored with six decimals.
            val geometry = checkNotNull(routes.first().directionsRoute.geometry()) { "geometry can bu not null" }
            val points = PolylineUtils.decode(geometry, 6)
            mutableStateOf(Pair(points.first().toLatLng(), points.last().toLatLng()), structuralEqualityPolicy())
        }
        val routeId = routes.first().id
        val (start, end) = endpoints.value
        val markers = uiState.value.departArrivalMarkerUiSettings

        // A null status becomes case -1, which shows the depart label, as do cases 1 and 2; cases
        // 3 to 5 hide it, and any other case throws.
        val startCase = if (navigationStatus == null) -1 else NavigationStatusCases.caseByOrdinal[navigationStatus.ordinal]
        val startLabel = when (startCase) {
            -1, 1, 2 -> uiState.value.departArrivalMarkerUiSettings.textDepart
            3, 4, 5 -> null
            else -> throw NoWhenBranchMatchedException()
        }
        // Computed the same way as startCase, so the depart and arrival labels are never both set.
        val endCase = if (navigationStatus == null) -1 else NavigationStatusCases.caseByOrdinal[navigationStatus.ordinal]
        val endLabel = when (endCase) {
            -1, 1, 2 -> null
            3, 4, 5 -> uiState.value.departArrivalMarkerUiSettings.textArrival
            else -> throw NoWhenBranchMatchedException()
        }
        RouteMarkers(
            scope,
            routeId,
            start,
            end,
            markers.markerDepart,
            markers.markerArrival,
            startLabel,
            endLabel,
            markers.textDepartArrival,
            0.0
        )
        // The second argument is true only while the status is OFF_ROUTE.
        LocationLayer(
            scope,
            navigationStatus == NavigationStatus.OFF_ROUTE,
            uiState.value,
            locationProvider,
            onLocationAction as (Any?) -> Unit,
            onLocationToggle as (Any?) -> Unit
        )
    }
}
