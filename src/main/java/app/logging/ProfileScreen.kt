/*
 * Shows the profile held by the Hilt-provided ProfileViewModel. ProfileScreen collects the view
 * model's state, connectivity and activity pages as Compose state, starts its effects, and passes
 * all of it with click handlers to ProfileScreenContent, which draws one layout per state. Edit,
 * settings and activity clicks are emitted into _eventFlow, while a separate effect collects
 * eventFlow and calls the callback that matches each event. A success state draws a header,
 * buttons and the paged activity list with at most one footer, chosen from the paging load states.
 */
package app.logging

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.utils.formatDuration
import app.network3.ConnectivityState
import app.stats.HapticSnackbarComposables
import app.stats.HapticSnackbarController
import com.torrodex.outdoor.profile.ui.home.ProfileViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import profile.ErrorState
import profile.ListFooterItem
import profile.LoadingState
import profile.OpenBottomSheet
import profile.ProfileAction
import profile.ProfileEvent
import profile.ProfileRefreshEffect
import profile.SharedUiState
import profile.SuccessState
import ui.model.ActivityUi
import ui.model.ProfileUi

/**
 * The profile screen (role copy of ProfileScreen in the merged app/logging/SdkUtils.kt, names
 * mended to the ProfileViewModel in the build: its profile state, connectivity, activity pages and
 * events; the view model comes from Hilt). The screen's clicks go out as the view model's events
 * (edit, settings, an activity's sheet) and come back to the callbacks; login, explore and the club
 * call theirs directly.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProfileScreen(
    openEditProfile: () -> Unit,
    openSettings: () -> Unit,
    openLogin: () -> Unit,
    openBottomSheet: (Any) -> Unit,
    openExplore: () -> Unit,
    openDecathlonClub: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ProfileViewModel = hiltViewModel()
) {
    // Both flows are collected as Compose state, so each new UI state or connectivity value
    // recomposes the screen, and the effect below keys on the connectivity value.
    val uiState = (viewModel._settingsState as StateFlow<SharedUiState>).collectAsState()
    val connectivity = (viewModel._profileState as StateFlow<ConnectivityState>).collectAsState()
    val messageHost = HapticSnackbarComposables.localHapticSnackbar.current
    // Resolved here because stringResource is composable and cannot be called inside the effect's
    // coroutine.
    val offlineMessage = stringResource(R.string.default_offline_message)
    // The effect restarts on each connectivity change, so the snackbar shows once per switch to
    // OFFLINE and also on first composition when already offline; staying offline does not repeat
    // it.
    LaunchedEffect(connectivity.value) {
        if (connectivity.value == ConnectivityState.OFFLINE) {
            HapticSnackbarController.`launchSnackbar$default`(messageHost, offlineMessage, null, 12)
        }
    }
    // The first commit's refresh: the profile plans get the screen view; after an edit or a login
    // the profile and its activities load again.
    LaunchedEffect(viewModel, block = ProfileRefreshEffect(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // Keyed on the view model, this collector starts once and lives until the screen leaves
    // composition or another view model arrives; collecting a SharedFlow never completes on its
    // own.
    LaunchedEffect(viewModel) {
        (viewModel.eventFlow as SharedFlow<ProfileEvent>).collect { event ->
            when {
                // Bottom-sheet events are matched by type and carry the course id; edit and
                // settings are matched by identity with the ProfileAction instances, and any other
                // event is ignored.
                event is OpenBottomSheet -> openBottomSheet(event.courseId)
                event === ProfileAction.edit -> openEditProfile()
                event === ProfileAction.settings -> openSettings()
            }
        }
    }
    // The itemCount and loadState of these paging items drive the list, the explore button and the
    // footer in ProfileScreenContent.
    val activities = (viewModel.events as Flow<PagingData<ActivityUi>>).collectAsLazyPagingItems()
    val events = viewModel._eventFlow as MutableSharedFlow<ProfileEvent>
    // Emit suspends, so each click launches a coroutine in the view model's scope to send its
    // event; that coroutine is not tied to this composition.
    val send: (ProfileEvent) -> Unit = { event -> viewModel.viewModelScope.launch { events.emit(event) } }
    ProfileScreenContent(
        state = uiState.value,
        activities = activities,
        // As the first commit's edit and login clicks (profile/ProfileActionRef.kt): marked for the
        // refresh, then tagged ("Profile Edition Initiated", login selected from the profile).
        onEditProfileClick = { viewModel.loaded = true; viewModel.sessionStore.onShowMap(); send(ProfileAction.edit) },
        onLoginClick = { viewModel.loaded = true; viewModel.sessionStore.onEmptyStateAction(); openLogin() },
        onActivityClick = { id -> send(OpenBottomSheet(id)) },
        onSettingsClick = { send(ProfileAction.settings) },
        onExploreClick = openExplore,
        onClubClick = openDecathlonClub,
        modifier = modifier
    )
}

/** Plain form of the profile content: the first commit names its parts but holds no body. */
@Composable
fun ProfileScreenContent(
    state: SharedUiState,
    activities: LazyPagingItems<ActivityUi>,
    onEditProfileClick: () -> Unit,
    onLoginClick: () -> Unit,
    onActivityClick: (String) -> Unit,
    onSettingsClick: () -> Unit,
    onExploreClick: () -> Unit,
    onClubClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        // Any state that is not success, loading or error falls to the else branch, which offers
        // only the login button.
        when (state) {
            is SuccessState -> {
                ProfileHeader(state.profileUi)
                Column(Modifier.fillMaxWidth()) {
                    TextButton(onClick = onEditProfileClick) { Text(stringResource(R.string.settings_screen_edit_profile)) }
                    TextButton(onClick = onSettingsClick) { Text(stringResource(R.string.profile_settings_cta)) }
                    TextButton(onClick = onClubClick) { Text(stringResource(R.string.settings_screen_club_points)) }
                }
                // itemCount is also 0 before the first page arrives, so the explore button shows
                // during the initial load as well as for an empty list.
                if (activities.itemCount == 0) {
                    TextButton(onClick = onExploreClick) { Text(stringResource(R.string.profile_explore_cta)) }
                }
                LazyColumn(Modifier.fillMaxWidth()) {
                    // Reading activities[index] tells the pager which item is shown, which lets it
                    // load further pages; a null item is a placeholder not yet loaded and draws
                    // nothing.
                    items(activities.itemCount) { index ->
                        val activity = activities[index]
                        if (activity != null) {
                            Text(
                                text = activity.title ?: "",
                                modifier = Modifier.fillMaxWidth().clickable { onActivityClick(activity.circuitId) }.padding(16.dp),
                            )
                        }
                    }
                    // The paged list's footer (the first commit's ListFooterItem) by load state, in the
                    // order of the first commit's profile list (profile/ProfileLazyColumnContent.kt).
                    val loadState = activities.loadState
                    // The first matching branch picks the one footer: a refresh error with no
                    // items gives footer 3, not 2, because errors are tested before emptiness;
                    // while more pages may come and nothing is loading or failed, no footer is
                    // drawn.
                    when {
                        loadState.refresh is LoadState.Loading && activities.itemCount == 0 -> item { ListFooterItem(0)(this) }
                        loadState.append is LoadState.Loading -> item { ListFooterItem(0)(this) }
                        loadState.refresh is LoadState.Error -> item { ListFooterItem(3)(this) }
                        loadState.append is LoadState.Error -> item { ListFooterItem(4)(this) }
                        activities.itemCount == 0 -> item { ListFooterItem(2)(this) }
                        loadState.append.endOfPaginationReached -> item { ListFooterItem(1)(this) }
                    }
                }
            }
            is LoadingState -> CircularProgressIndicator(Modifier.padding(16.dp))
            is ErrorState -> {
                Text(stringResource(R.string.profile_error_message), Modifier.padding(16.dp))
                TextButton(onClick = onLoginClick) { Text(stringResource(R.string.profile_login_cta)) }
            }
            else -> TextButton(onClick = onLoginClick) { Text(stringResource(R.string.profile_login_cta)) }
        }
    }
}

@Composable
private fun ProfileHeader(profile: ProfileUi?) {
    // No header is drawn for a null profile, while the buttons and list of the success layout
    // still follow.
    if (profile == null) return
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(profile.firstName)
        profile.biography?.let { Text(it) }
        // Each stat line appears only when its value is non-null; distance is the raw meter count,
        // so 12500 shows the label followed by ": 12500 m", and duration goes through
        // formatDuration.
        profile.userStats?.let { stats ->
            stats.totalNumberOfActivities?.let { Text(stringResource(R.string.profile_summary_user_stats_activities) + ": " + it) }
            stats.totalDistanceInMeters?.let { Text(stringResource(R.string.profile_summary_user_stats_distance) + ": " + it + " m") }
            stats.totalDuration?.let { Text(stringResource(R.string.profile_summary_user_stats_duration) + ": " + formatDuration(it)) }
        }
    }
}
