/*
 * Checks the media volume, starts the navigation through the repository, and maps the outcome to a
 * UI event; on success, requiredFit decides between a background route load and opening the
 * navigation.
 */
package app.navigation5

import android.media.AudioManager
import app.navigation.errors.NetworkError
import app.navigation.errors.ServerError
import app.navigation8.NavigationManager
import app.navigation.ui.IdleNavigationState
import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Starts a navigation: warns about a low media volume, then loads the navigation
 * and emits the matching event for success or failure.
 */
suspend fun loadNavigationCoroutine(
    scope: CoroutineScope,
    viewModel: NavigationScreenViewModel,
    navigationId: String,
    requiredFit: Long?,
) {
    val audio = (viewModel.navigationService.instance as NavigationManager).audioManager

    // Volume as a fraction of the stream maximum, for example 2 of 15 gives about 0.13, which is
    // below 0.15, so LOW_VOLUME is emitted.
    val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
    if (volume < 0.15f)
        viewModel.events.emit(NavigationUiEventType.LOW_VOLUME)

    // ServerError and any other failure both emit LOADING_ERROR; only NetworkError has its own
    // event.
    viewModel.navigationRepository.startNavigation(navigationId).exceptionOrNull()?.let { error ->
        viewModel.events.emit(
            when (error) {
                is NetworkError -> NavigationUiEventType.NETWORK_ERROR
                is ServerError -> NavigationUiEventType.LOADING_ERROR
                else -> NavigationUiEventType.LOADING_ERROR
            }
        )
    } ?: run {
        viewModel.events.emit(NavigationUiEventType.NAVIGATION_STARTED)
        // Only whether requiredFit is null matters; launch returns at once, so the state becomes
        // idle without waiting for the route to load.
        if (requiredFit != null) {
            scope.launch {
                loadRouteCoroutine(
                    viewModel = viewModel,
                    token = navigationId
                )
            }
            viewModel.navigationState.update { IdleNavigationState }
        } else {
            viewModel.openNavigation(navigationId)
        }
    }
}
