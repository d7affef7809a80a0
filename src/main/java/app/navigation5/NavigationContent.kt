/*
 * Renders the navigation screen from a snapshot of the screen UI state. While the state is loading
 * it shows a full-size scaffold. Otherwise it shows the map and, only when the user is off route,
 * a bottom sheet whose two callbacks are built here.
 */
package app.navigation5

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.logging.h_2
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel
import app.location3.LocationChecker
import navigationcomponents.NavigationMap
import navigationcomponents.OffRouteBottomSheet
import app.navigation.ui.IdleNavigationState
import navigationmodel.OffRouteState
import app.navigation.ui.RouteState
import app.navigation2.CameraState
import app.navigation2.SoundSettingsState
import scaffold.ScreenScaffold

/**
 * Body of the navigation screen.
 *
 * While loading, only the [ScreenScaffold] is shown. Otherwise the navigation map is shown
 * for the current route state, plus the off-route bottom sheet when the user is off route.
 */
@Composable
internal fun NavigationContent(
    soundState: SoundSettingsState,
    cameraState: CameraState,
    screenViewModel: NavigationScreenViewModel,
    uiState: State<NavigationScreenUiState>,
    locationChecker: LocationChecker,
    sharedViewModel: NavigationSharedViewModel,
) {
    // Reading uiState.value during composition subscribes this composable, so any change to the
    // state recomposes it.
    val uiModel = uiState.value

    if (uiModel.isLoading) {
        // Returning early means neither the map nor the sheet is composed while isLoading is true.
        ScreenScaffold(h_2.H0(Modifier.fillMaxSize()))
        return
    }

    // A null navigationUiModel falls back to RouteState.INITIALIZED, so the map always receives a
    // route state.
    val routeState = uiModel.navigationUiModel?.routeState ?: RouteState.INITIALIZED

    NavigationMap(
        routeState = routeState,
        onLocationUnknown = { locationChecker.requestLocation() },
        soundState = soundState,
        cameraState = cameraState,
    )

    val offRouteDismiss = uiState.value.offRouteBottomSheetState
    // The sheet is composed only when the sheet state equals OffRouteState. Any other value,
    // IdleNavigationState included, composes nothing.
    if (offRouteDismiss != IdleNavigationState && offRouteDismiss == OffRouteState) {
        // The first callback stores the current route id, syncs the selected settings and sets the
        // screen view model's state to IdleNavigationState. The second launches the
        // abort-resumption coroutine.
        OffRouteBottomSheet(
            DismissAction(0, screenViewModel, sharedViewModel),
            ActionReference(1, screenViewModel),
        )
    }
}
