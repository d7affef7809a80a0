/*
 * Wraps one of five TrackingViewModel operations as a no-argument function reference. The kind
 * given at construction selects the operation. The superclass records the receiver, the method
 * name and the signature, and invoke runs the chosen operation directly on that receiver. Restart
 * restarts the session and, when a restart session id exists, starts the tracker foreground
 * service unless it is running, then hides the restart dialog. Stop, end and back each launch a
 * task in the view model scope. Start launches a task and also hides the sport selection sheet.
 */
package app.tracking

import android.app.ActivityManager
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.torrodex.outdoor.create.ui.tracking.TrackingViewModel
import com.torrodex.outdoor.lib.tracker.impl.service.android.TrackerService
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import trackerdata.TrackerRepositoryImpl

/**
 * Arity 0, the receiver, and the name and signature strings make up the reference's identity. Any
 * kind outside 1 to 4 is named onRestart.
 */
class TrackingViewModelAction(private val kind: Int, model: TrackingViewModel) : FunctionReferenceImpl(
    0,
    model,
    TrackingViewModel::class.java,
    when (kind) {
        ACTION_STOP -> "onStop"
        ACTION_END -> "onEnd"
        ACTION_START -> "onStart"
        ACTION_BACK -> "onBack"
        else -> "onRestart"
    },
    when (kind) {
        ACTION_STOP -> "onStop()V"
        ACTION_END -> "onEnd()V"
        ACTION_START -> "onStart()V"
        ACTION_BACK -> "onBack()V"
        else -> "onRestart()V"
    },
    0,
), () -> Unit {

    override fun invoke() {
        when (kind) {
            ACTION_RESTART -> {
                val receiver = this.receiver as TrackingViewModel
                receiver.trackingSession.restart()
                // With no restart session id, only the session restart happens and
                // showRestartDialog stays unchanged.
                val sessionId = receiver.restartSessionId
                if (sessionId != null) {
                    // The context is reached through the repository chain, and the cast throws if
                    // the repository is not TrackerRepositoryImpl.
                    val context = (receiver.trackerUseCase.repository as TrackerRepositoryImpl)
                        .trackerManager.serviceLauncher.context
                    val manager = androidx.core.content.ContextCompat.getSystemService(context, ActivityManager::class.java)
                    // Passing Int.MAX_VALUE lists every running service the call reports. A null
                    // ActivityManager counts as not running.
                    val isServiceRunning = manager != null && manager.getRunningServices(Int.MAX_VALUE).any {
                        it.service.className == TrackerService::class.java.name
                    }
                    timber.log.Timber.d("restartTracker isServiceRunning $isServiceRunning")
                    // Start the tracker service for the pending session unless it already runs.
                    val manager1 = androidx.core.content.ContextCompat.getSystemService(context, ActivityManager::class.java)
                    // This second lookup, not the logged one, decides whether the service is
                    // started.
                    val running = manager1 != null && manager1.getRunningServices(Int.MAX_VALUE).any {
                        it.service.className == TrackerService::class.java.name
                    }
                    if (!running) {
                        // The intent carries the pending session id and a deeplink as extras for
                        // TrackerService.
                        androidx.core.content.ContextCompat.startForegroundService(
                            context,
                            Intent(context, TrackerService::class.java)
                                .putExtra("sessionId", sessionId)
                                .putExtra("deeplink", "exampleapp://app"),
                        )
                    }
                    // The dialog is hidden whether or not a new service was started, but only when
                    // a session id was present.
                    receiver.trackingState.update { it.copy(showRestartDialog = false) }
                }
            }
            ACTION_STOP -> {
                val receiver = this.receiver as TrackingViewModel
                // launch returns at once, and the task runs later in viewModelScope, which is
                // cancelled when the view model is cleared.
                receiver.viewModelScope.launch(block = StopTrackingTask(receiver))
            }
            ACTION_END -> {
                val receiver = this.receiver as TrackingViewModel
                receiver.viewModelScope.launch(block = EndTrackingTask(receiver))
            }
            ACTION_START -> {
                val receiver = this.receiver as TrackingViewModel
                receiver.viewModelScope.launch(block = StartTrackingTask(receiver))
                // The sheet is hidden right away, without waiting for the launched start task to
                // run.
                receiver.trackingState.update { it.copy(showSportSelectionBottomSheet = false) }
            }
            else -> {
                val receiver = this.receiver as TrackingViewModel
                receiver.viewModelScope.launch(block = BackTask(receiver))
            }
        }
    }

    private companion object {
        private const val ACTION_RESTART = 0
        private const val ACTION_STOP = 1
        private const val ACTION_END = 2
        private const val ACTION_START = 3
        private const val ACTION_BACK = 4
    }
}
