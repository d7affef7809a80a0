/*
 * Decides what to show when tracking starts, going by whether the tracker service is running. If
 * it is not running, a pending restart session triggers a restart and the restart dialog;
 * otherwise a remote config flag decides whether the sport selection bottom sheet opens. State
 * changes go through the state flow's atomic update.
 */
package app.tracking

import android.app.ActivityManager
import androidx.core.content.ContextCompat
import com.torrodex.outdoor.create.ui.tracking.TrackingViewModel
import com.torrodex.outdoor.lib.tracker.impl.service.android.TrackerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class StartTrackingCheck(
    private val viewModel: TrackingViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        // Nothing to do while the tracker service is already running
        val serviceManager = viewModel.trackerStateUseCase.repository.localSource.serviceManager
        val activityManager =
            ContextCompat.getSystemService(serviceManager.context, ActivityManager::class.java)
        // A null ActivityManager or service list makes this false, so the code takes the
        // not-running path.
        val isTrackerServiceRunning =
            activityManager?.getRunningServices(Int.MAX_VALUE)?.any {
                it.service.className == TrackerService::class.java.name
            } == true
        if (!isTrackerServiceRunning) {
            if (viewModel.restartSessionId != null) {
                // The restart is requested before the dialog flag is set, so the dialog shows only
                // after restart() returns.
                viewModel.trackingRestarter.restart()
                viewModel._state.update {
                    it.copy(showRestartDialog = true)
                }
            } else {
                // A failed config read is logged and treated as null. The sheet therefore opens
                // only when the flag reads exactly true; false, null and errors all leave the
                // state unchanged.
                runCatching { viewModel.configProvider.get<Boolean>("creation_start_show_sport_picker") }
                    .onFailure {
                        Timber.e(
                            it,
                            "Error occurred when trying to get creation_start_show_sport_picker with type Boolean"
                        )
                    }
                    .getOrNull()
                    ?.takeIf { it }
                    ?.let {
                        viewModel._state.update { it.copy(showSportSelectionBottomSheet = true) }
                    }
            }
        }
    }
}
