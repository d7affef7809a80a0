package app.profile.settings

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import app.cluster.ClusterLayer
import app.di2.AppComponentImpl
import app.di2.OutdoorApplicationBase
import app.explore.MapCameraChangedEffect
import app.explore.UserLocationChangedEffect
import app.location4.CompassLocationProvider
import app.location7.LocationComponentController
import app.map.camera.CameraState
import app.map.search.LoadNearbyRoutesFunction
import app.navigation7.LocationUpdateJob
import app.text.RecenterButton
import android.location.Location
import location.LocationUpdates
import locationdata.LocationResult
import app.map.camera.MapInteractionHandler
import app.map.camera.MapUiStates
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import markers.MarkerCluster
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.explore.filter.FilterSections
import androidx.compose.runtime.currentComposer
import app.explore.filter.noFilters
import app.explore.state.ContentEditorHolder
import app.map.search.ExploreStartRoutine
import app.map.search.applyAndDismiss
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.pluralStringResource
import kotlinx.collections.immutable.ImmutableList
import route2.SportType
import ui.sheet.SheetStateHolder
import app.map.search.ExploreStateCoroutine
import app.map.search.LatLng
import app.map.search.MapBounds
import app.map.search.SearchRequest
import app.map.search.showFeedbackMessage
import app.stats.HapticSnackbarController
import app.search.callbacks.LocationItem
import com.mapbox.maps.MapView
import com.torrodex.outdoor.explore.ui.ExploreViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import routes.RouteUiModel

/**
 * Plain form of the explore home screen (`/explore/home`): the first commit names it but holds no body.
 * It shows the map (the camera's view) and the routes around; on start, and on each place handed back by the search ([location]), the routes around it load
 * (ExploreStateCoroutine, as ActionLambda kind 7 launches it), then [onLocationUsed] drops the
 * place; the search bar opens the search ([onSearch]), the GPS and permission prompts open their
 * sheets ([onGpsOff] when the state says the GPS is off, [onPermissionMissing] without the
 * location permission) and a route of the list opens its sheet ([onRouteClick]).
 * The device's fixes put the user on the map and in the state; the recenter button then moves the
 * camera to the user and loads the routes around the camera; a cluster tapped zooms in on it.
 */
@Composable
fun ExploreScreen(
    location: LocationItem?,
    onRouteClick: (String) -> Unit,
    onGpsOff: (Any?) -> Unit,
    onPermissionMissing: (Any?) -> Unit,
    onSearch: () -> Unit,
    onLocationUsed: () -> Unit,
    modifier: Modifier,
    viewModel: ExploreViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    // The map (the Mapbox stand-in) holds the camera of the state shown: the load reads what it
    // shows. Once started, a place dropped after use (null again) does not restart the load.
    val context = LocalContext.current
    val mapView = remember { MapView(context) }
    val camera = state.camera
    DisposableEffect(camera) {
        // The map's handler attaches the camera and mirrors the map's camera into it (MapInteractionHandler).
        val handler = MapInteractionHandler(mapView, camera, java.util.Locale.getDefault(), MapUiStates())
        handler.attachToMap()
        onDispose { handler.detachFromMap() }
    }
    // The routes shown are the map's markers (ClusterLayer: one clustered source, an image a sport);
    // a marker tapped opens its route's sheet.
    val routes = state.mapLayer.orEmpty()
    DisposableEffect(routes) {
        val image = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val markers = routes.map { MarkerCluster(it.latLng, it.properties) }.toImmutableList()
        val layer = ClusterLayer(mapView, "SPORT_TYPE", markers, routes.associate { it.sportType.name to image }.toImmutableMap(), 13.0, 0L, image,
            { _, data -> data?.get("ROUTE_ID")?.asString?.let(onRouteClick) },
            // A cluster tapped zooms the camera in on it, to the zoom where it splits.
            { at, zoom -> CameraState.updateMapCamera(camera, at, null, zoom, null, null, 26) }, null)
        // The map's style loads once the view is made: the layer goes on it then.
        mapView.getMapboxMap().getStyle { layer.attachToMap(); layer.bindGestures() }
        onDispose { layer.unbindGestures(); layer.detachFromMap() }
    }
    // The user's position: the app's fused location stream (LocationUpdates) feeds the map's location
    // component (the puck); each position the puck takes goes to the explore machine.
    val locating = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    val positions = remember { CompassLocationProvider(context) }
    DisposableEffect(mapView) {
        val puck = LocationComponentController(mapView, null, null, null, null, false, -1f, androidx.compose.ui.graphics.Color.Blue, false, androidx.compose.ui.graphics.Color.Blue, null, positions,
            { at -> viewModel.viewModelScope.launch { viewModel.stateMachine.events.send(UserLocationChangedEffect(at, {}, LoadNearbyRoutesFunction(0, viewModel))) } }, {}, {}, {})
        puck.attachToMap()
        onDispose { puck.detachFromMap() }
    }
    if (locating) LaunchedEffect(positions) {
        val updates = ((context.applicationContext as OutdoorApplicationBase).generatedComponent() as AppComponentImpl).routerProvider.get() as LocationUpdates
        updates.locationFlow.collect { fix -> LocationUpdateJob(LocationResult(fix as Location, emptyList()), positions)(this) }
    }
    var started by rememberSaveable { mutableStateOf(false) }
    var searched by rememberSaveable { mutableStateOf<String?>(null) }
    LaunchedEffect(location, camera) {
        // The start reads the view model's current state: it runs over the camera attached here.
        if (viewModel.state.value.camera !== camera || (location == null && started)) return@LaunchedEffect
        started = true
        val start = ExploreStateCoroutine(viewModel, ContentEditorHolder(location?.toSearchRequest()), true, null)
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(block = start as suspend CoroutineScope.() -> Unit)
        if (location != null) { searched = location.fullAddress; onLocationUsed() }
    }
    Column(modifier) {
        OutlinedButton(onClick = onSearch, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            Text(searched ?: stringResource(R.string.explore_search_bar_placeholder))
        }
        // The filter button opens the filter sheet over the applied filters; apply loads the routes
        // with the sheet's filters (ExploreStartRoutine), erase empties the sheet.
        var filtersOpen by rememberSaveable { mutableStateOf(false) }
        val filters = state.filters
        val filterCount = (if (filters.sportType != null) 1 else 0) + filters.difficulties.size + filters.durationRanges.size + filters.lengthRanges.size
        OutlinedButton(onClick = { filtersOpen = !filtersOpen }, modifier = Modifier.padding(horizontal = 8.dp)) {
            Text(if (filterCount == 0) stringResource(R.string.explore_home_filter_button_label) else pluralStringResource(R.plurals.explore_home_filter_plurials_title, filterCount, filterCount))
        }
        if (filtersOpen) {
            val scope = rememberCoroutineScope()
            val sheet = remember(filters) {
                lateinit var holder: SheetStateHolder
                val apply = applyAndDismiss({ sport: SportType?, difficulties: ImmutableList<*>, durations: ImmutableList<*>, lengths: ImmutableList<*> ->
                    viewModel.viewModelScope.launch(block = ExploreStartRoutine(viewModel, sport, difficulties, durations, lengths))
                    Unit
                }, { filtersOpen = false })
                holder = SheetStateHolder(
                    filters,
                    scope,
                    { holder.getSheet().let { apply(it.sportType, it.difficulties, it.durationRanges, it.lengthRanges) } },
                    { holder.setSheet(noFilters); viewModel.analytics.hide() },
                    { viewModel.analytics.show() },
                    { filtersOpen = false },
                )
                holder
            }
            LaunchedEffect(sheet) { sheet.onTertiaryAction.invoke() }
            FilterSections.expansionSheet({ 1f }, 0f, sheet, Modifier, currentComposer, 0, 0)
        }
        AndroidView(
            factory = { mapView },
            modifier = Modifier.fillMaxWidth().height(240.dp),
        )
        // The recenter button moves the camera to the user's position; the routes around the camera then load.
        state.userLocation?.let { user ->
            RecenterButton(Modifier.padding(8.dp)) {
                CameraState.updateMapCamera(camera, user, null, 13.0, null, null, 26)
                viewModel.viewModelScope.launch { viewModel.stateMachine.events.send(MapCameraChangedEffect(LoadNearbyRoutesFunction(0, viewModel))) }
            }
        }
        if (state.loading) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        if (state.gpsEnabled == false) {
            Button(onClick = { onGpsOff(null) }, modifier = Modifier.padding(8.dp)) {
                Text(stringResource(R.string.s4_explore_gps_off_button))
            }
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Button(onClick = { onPermissionMissing(null) }, modifier = Modifier.padding(8.dp)) {
                Text(stringResource(R.string.s4_explore_locate_button))
            }
        }
        // A new message of the state (no route here, offline, failure) shows once as a snackbar.
        val snackbarHost = remember { SnackbarHostState() }
        val messageScope = rememberCoroutineScope()
        val snackbars = remember { HapticSnackbarController(snackbarHost, messageScope, null) }
        val noRoute = stringResource(R.string.explore_no_route_title)
        val noRouteHint = stringResource(R.string.explore_no_route_subtitle)
        val offline = stringResource(R.string.default_offline_message)
        val failed = stringResource(R.string.default_generic_error_message_android)
        LaunchedEffect(state.message) { state.showFeedbackMessage(snackbars, noRoute, noRouteHint, offline, failed) {} }
        SnackbarHost(snackbarHost)
        LazyColumn(Modifier.fillMaxWidth()) {
            items(state.mapLayer.orEmpty()) { route: RouteUiModel ->
                Text(
                    text = route.title,
                    modifier = Modifier.fillMaxWidth().clickable { onRouteClick(route.id) }.padding(16.dp),
                )
            }
        }
    }
}

/** The place chosen on the search as the explore start's request: its bounds, address and marker. */
private fun LocationItem.toSearchRequest(): SearchRequest = SearchRequest(
    mapBounds?.let {
        MapBounds(LatLng(it.southWest.latitude, it.southWest.longitude), LatLng(it.northEast.latitude, it.northEast.longitude))
    },
    fullAddress,
    LatLng(locationMarker.latitude, locationMarker.longitude),
)
