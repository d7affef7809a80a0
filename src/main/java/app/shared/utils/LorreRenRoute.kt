package app.shared.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.compose.widgets.RenderParams
import app.lorreren.LorreRenLoadedState
import app.lorreren.LorreRenState
import app.lorreren.StartRouteCoroutine
import app.lorreren.UpdateRouteIdCoroutine
import app.network3.ConnectivityState
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import com.torrodex.outdoor.lorreren.ui.LorreRenViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import route2.Difficulty
import route2.NorleRa
import route2.RouteReviewsStats
import app.navigation9.DefaultScreen
import app.ui.ElevationProfileSection
import app.ui.compose3.ElevationPoint

/**
 * The route sheet (`/route/home`): LorreRenRoute of the merged app/shared/utils/InstabugUiUtils.kt
 * (out), in plain form: its LorreRenScreen, toast host, location-permission state and event
 * handler (handleLorreRenEvents) stand nowhere or in other versions. On entry the route id of the
 * section's shared view model goes to the sheet's view model (UpdateRouteIdCoroutine), whose
 * screen state is shown: title, start point, description, details, elevation section, reviews and
 * first reviews, tagged as viewed once loaded. Each sheet state saves the route's data
 * (StartRouteCoroutine); start is tagged and hands route id, geometry, downloaded and online to
 * [startRoute]; the
 * download, favourite and reviews buttons open their sheets (the login sheets while nobody is
 * signed in); back runs [onBack]. [openPermissionCatchup] and [openGpsSettings] belong to the
 * location-permission state, which this form does not hold.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LorreRenRoute(
    lorreRenSharedViewModel: LorreRenSharedViewModel,
    onBack: () -> Unit,
    startRoute: (String, String, Boolean, Boolean) -> Unit,
    openLoginBottomSheetDownloadRoute: () -> Unit,
    openLoginBottomSheetStartNavigation: () -> Unit,
    openLoginBottomSheetAddFavoriteNavigation: () -> Unit,
    openDownloadBottomSheet: () -> Unit,
    openDeleteDownloadBottomSheet: () -> Unit,
    openMoreReviews: (String) -> Unit,
    openPermissionCatchup: () -> Unit,
    openGpsSettings: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LorreRenViewModel = hiltViewModel(),
) {
    val uiState = viewModel.screenState.collectAsState()
    val networkState = viewModel.networkState.collectAsState()
    val routeId = lorreRenSharedViewModel.routeArgs.routeId
    // Loads the route once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(block = UpdateRouteIdCoroutine(viewModel, routeId, null) as suspend CoroutineScope.() -> Unit)
    }
    // Each new sheet state saves the route's data on the shared view model (the first commit's
    // onLorreRenStateChanged role): the start and the download prompt read it from there.
    LaunchedEffect(uiState.value) {
        @Suppress("UNCHECKED_CAST")
        lorreRenSharedViewModel.viewModelScope.launch(block = StartRouteCoroutine(lorreRenSharedViewModel, uiState, null) as suspend CoroutineScope.() -> Unit)
    }
    Column(modifier = modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.s3_back)) }
        val state: LorreRenState = uiState.value
        // Only a loading sheet shows progress (as the first commit's LorreRenScreen); one the view
        // model could not load (its route details hold no sheet: unknown route, no network) shows the error.
        val details = viewModel.routeDetailsState.collectAsState().value
        if (state !is LorreRenLoadedState && details != null && details.lorreRen == null) {
            Text(stringResource(R.string.default_generic_error_message_android))
        } else if (state !is LorreRenLoadedState) {
            CircularProgressIndicator()
        } else {
        val route = state.lorreRenUiModel
        val online = networkState.value == ConnectivityState.ONLINE
        val downloaded = route.downloadState == RenderParams.DOWNLOADED
        // The route screen shown: tagged once loaded, with where it was opened from and the route's state.
        LaunchedEffect(routeId) {
            viewModel.reviewSource.onHistoryItemClicked(viewModel.entryPoint, routeId, route.title, route.details.sportType,
                Difficulty.valueOf(route.details.difficulty.name), route.reviewsStats?.let { RouteReviewsStats(it.averageRating, it.count) },
                if (downloaded) DefaultScreen.DOWNLOAD else if (route.favorite == true) DefaultScreen.FAVORITE else DefaultScreen.DEFAULT)
        }
        Text(route.title, style = MaterialTheme.typography.headlineSmall)
        route.startingLocationCity?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
        route.startingLocationAddress?.let { Text(it) }
        route.description?.let { Text(it) }
        val details = route.details
        Text(stringResource(R.string.rsheet_route_details, details.length / 1000.0, details.positiveUphill))
        // The elevation section: the gain (the route's uphill) and the loss (the drops along its profile) over the profile chart.
        val profile = route.elevationProfile.map { it as ElevationPoint }
        if (profile.isNotEmpty()) {
            val loss = profile.zipWithNext { a, b -> maxOf(0, a.elevation - b.elevation) }.sum()
            ElevationProfileSection(details.positiveUphill, loss, profile, Modifier.fillMaxWidth()) {}
        }
        route.reviewsStats?.let { Text(stringResource(R.string.s3_route_reviews, it.averageRating, it.count)) }
        route.firstReviews.forEach { review ->
            review as NorleRa
            Text(stringResource(R.string.rsheet_route_review, review.firstName, review.rating) + (review.comment?.let { ": $it" } ?: ""))
        }
        Button(
            onClick = {
                lorreRenSharedViewModel.routeTracker.onClose2()
                startRoute(routeId, route.geometry, downloaded, online)
            },
            enabled = state.canStartRoute,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.go_to_navigation_button_start))
        }
        OutlinedButton(
            onClick = when {
                downloaded -> openDeleteDownloadBottomSheet
                !state.isConnected -> openLoginBottomSheetDownloadRoute
                else -> openDownloadBottomSheet
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(if (downloaded) R.string.s3_route_delete_download else R.string.s3_route_download))
        }
        if (!state.isConnected) {
            OutlinedButton(onClick = openLoginBottomSheetAddFavoriteNavigation, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.s3_route_favorite))
            }
        } else {
            // Signed in: the button adds the route to the favourites (PUT) or takes it out (DELETE),
            // and shows the new state once the backend has it.
            var favorite by remember(route.favorite) { mutableStateOf(route.favorite == true) }
            val scope = rememberCoroutineScope()
            OutlinedButton(
                onClick = {
                    scope.launch {
                        val details = route.details
                        val done = if (favorite) lorreRenSharedViewModel.removeFavorite(routeId)
                        else lorreRenSharedViewModel.loadRouteAndNotify(routeId, route.title, details.sportType,
                            Difficulty.valueOf(details.difficulty.name), route.reviewsStats?.averageRating)
                        done.onSuccess { favorite = !favorite }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(if (favorite) R.string.rsheet_route_remove_favorite else R.string.s3_route_favorite))
            }
        }
        if (state.canShowMoreReviews) {
            OutlinedButton(onClick = { openMoreReviews(routeId) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.s3_route_more_reviews))
            }
        }
        }
    }
}
