/*
 * Holds every argument for NavigationMap and forwards them in a single composable call. The
 * untyped callbacks are cast to (Any?) -> Unit and the content slot to a three-argument function
 * returning Unit. The generic type arguments of these casts are not checked at runtime, so a
 * callback with the wrong parameter type fails only when it is invoked.
 */
package app.navigation7

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import locationdata.LocationResult
import navigation.settings.NavigationUiSettings as MapUiState
import navigationmodel.NavigationAction
import com.mapbox.navigation.base.options.NavigationOptions
import navigation.settings.SimulatorSettings as NavigationSettings
import guidance.TrackingStatus as NavigationStatus
import navigationui.NavigationMap
import com.mapbox.navigation.base.trip.model.RouteProgress
import com.mapbox.navigation.base.route.NavigationRoute

// Renders the navigation map with the captured arguments
class MapScreenContent(
    val routes: ImmutableList<NavigationRoute>,
    val options: NavigationOptions,
    val settings: NavigationSettings,
    val uiState: MapUiState,
    val action: NavigationAction,
    val onAction: Function1<*, *>,
    val onMapModeChange: Function1<*, *>,
    val onToggle: Function1<*, *>,
    val locationResult: LocationResult?,
    val progress: RouteProgress,
    val navigationStatus: NavigationStatus?,
    val content: Function3<*, *, *, *>,
    val modifier: Modifier,
    val mapModifier: Modifier,
    val mode: Int
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun renderContent() {
        // Whatever the mode, both branches pass the same fields in the same order, so mode does
        // not change what NavigationMap receives.
        when (mode) {
            0 -> NavigationMap(
                routes, options, settings, uiState, action,
                onAction as (Any?) -> Unit, onMapModeChange as (Any?) -> Unit, onToggle as (Any?) -> Unit,
                locationResult, progress, navigationStatus,
                content as Function3<Any?, Any?, Any?, Unit>, modifier, mapModifier
            )
            else -> NavigationMap(
                routes, options, settings, uiState, action,
                onAction as (Any?) -> Unit, onMapModeChange as (Any?) -> Unit, onToggle as (Any?) -> Unit,
                locationResult, progress, navigationStatus,
                content as Function3<Any?, Any?, Any?, Unit>, modifier, mapModifier
            )
        }
    }
}
