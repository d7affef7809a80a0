/*
 * Reacts to navigation events from the session. The first when updates state: on BACK_ON_ROUTE and
 * both STOP events it cancels the announcement job, on SESSION_COMPLETED it flushes analytics and
 * then cancels the job, and on OFF_ROUTE it tracks the session. The second when handles OFF_ROUTE
 * by launching a spoken warning loop in the manager's scope. The loop is stored in the manager so
 * that later events can stop it.
 */
package app.navigation8

import android.hardware.display.DisplayManager
import android.view.Display
import androidx.core.content.ContextCompat
import app.navigation.event.NavigationEvent
import app.navigation.session.NavigationSession
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class NavigationTracker(
    private val navigationManager: NavigationManager,
) {

    suspend fun collect() {
        val events = (navigationManager.navigationApi as NavigationSession).events.asSharedFlow()

        // A newer event cancels handling still suspended here, for example inside trackSession;
        // the launched loop belongs to the manager's scope and is not affected.
        events.collectLatest {
            when (it) {
                NavigationEvent.BACK_ON_ROUTE -> {
                    navigationManager.cancelJob()
                }

                NavigationEvent.SESSION_COMPLETED -> {
                    // Analytics are flushed before the announcement is cancelled.
                    navigationManager.tracker.flush()
                    navigationManager.cancelJob()
                }

                NavigationEvent.STOP_NAVIGATION -> {
                    navigationManager.cancelJob()
                }

                NavigationEvent.OFF_ROUTE -> {
                    // Runs to completion before the announcement is scheduled below.
                    navigationManager.trackSession()
                }

                NavigationEvent.STOP_NAVIGATION_WITH_TSS_CALL -> {
                    navigationManager.cancelJob()
                }
            }

            when (it) {
                NavigationEvent.OFF_ROUTE -> {
                    val text = navigationManager.context.getString(R.string.navigation_off_route_tss)

                    val displayManager = ContextCompat.getSystemService(
                        navigationManager.context, DisplayManager::class.java
                    )

                    // Announce once while a screen is on, three times when every screen is off
                    val isAnyDisplayOn = displayManager?.displays
                        ?.any { display -> display.state != Display.STATE_OFF } == true

                    val displayCount = if (isAnyDisplayOn) 1u else 3u

                    // Stored so that cancelJob, called on later events, can stop the loop.
                    navigationManager.job = navigationManager.scope.launch {
                        val repeatAfter = 10_000L

                        var tssCount = 0u

                        // With every screen off, displayCount is 3: the warning is spoken at about
                        // 0 s, 10 s and 20 s, then the loop waits a final 10 s and exits. With a
                        // screen on it is spoken once.
                        while (tssCount < displayCount && isActive) {
                            (navigationManager.navigationApi as NavigationSession)
                                .speaker.speak(text)

                            ++tssCount

                            // delay is cancellable, so cancelJob ends the loop during the wait.
                            delay(repeatAfter)
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
