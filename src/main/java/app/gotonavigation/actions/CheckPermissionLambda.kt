/*
 * Collects the view model's shared flow of events and hands each one to a PermissionHandlerLambda
 * built from the same context, state, controllers and callbacks. Because collectLatest is used, a
 * new event cancels the handling of the previous one if it is still suspended. The call suspends
 * for as long as the flow is collected, so it belongs in a coroutine tied to the screen's
 * lifetime. The coroutine scope argument is not read.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.gotonavigation.actions

import android.content.Context
import androidx.compose.runtime.State
import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel
import app.location5.LocationPermissionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import app.stats.HapticSnackbarController

/**
 * Collects the view model's navigation events and handles each with [PermissionHandlerLambda].
 */
class CheckPermissionLambda(
    private val context: Context,
    private val stateHolder: State<GoToNavigationUiState>,
    private val snackbarHost: HapticSnackbarController,
    private val dialogController: LocationPermissionState,
    private val viewModel: GoToNavigationViewModel,
    private val permissionState: com.google.accompanist.permissions.PermissionState?,
    private val onSettingsOpen: () -> Unit,
    private val onFallback: () -> Unit,
    private val onPermissionGranted: (String) -> Unit,
    private val onPermissionDenied: (String) -> Unit
) {

    /**
     * One handler is built per invoke and reused for every event; its invoke reference is the
     * collectLatest action, and the cast to SharedFlow<Any> is unchecked.
     */
    suspend operator fun invoke(coroutine: CoroutineScope) {
        (viewModel.sharedFlow as SharedFlow<Any>).collectLatest(
            PermissionHandlerLambda(
                context = context,
                stateHolder = stateHolder,
                snackbarHost = snackbarHost,
                dialogController = dialogController,
                viewModel = viewModel,
                permissionState = permissionState,
                onSettingsOpen = onSettingsOpen,
                onFallback = onFallback,
                onPermissionGranted = onPermissionGranted,
                onPermissionDenied = onPermissionDenied
            )::invoke
        )
    }
}
