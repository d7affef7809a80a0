/*
 * Turns an off-route flag and a route progress into remaining distance and time. It resets the
 * Mapbox trip session when the remaining distance jumps up or a completed state still has distance
 * left. Mapbox progress states map to NavigationState, and later states apply only once hasStarted
 * is set. The result goes into stateFlow, and entering TRACKING announces a voice message and
 * flushes queued instructions.
 */
package app.navigation.session

import com.torrodex.maps.navigation.model.NavigationState
import com.torrodex.maps.navigation.model.ProgressInfo
import com.torrodex.quechuafinder.R
import com.mapbox.navigation.base.trip.model.RouteProgress
import com.mapbox.navigation.base.trip.model.RouteProgressState
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.datetime.toDateTimePeriod
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Combines off-route status and route progress into a user-facing ProgressInfo,
 * while also handling internal navigation state changes and session reset.
 */
internal fun NavigationSession.progressInfoCombiner(
    isOffRoute: Boolean,
    progress: RouteProgress,
): ProgressInfo {
    // Null before the first ProgressInfo is published, so the first update never counts as a jump.
    val currentDistance = progressInfoFlow.value?.distance
    val distanceRemaining = progress.distanceRemaining
    // The remaining distance grew by more than 50 since the last update.
    val mockRoute = currentDistance != null &&
            currentDistance - distanceRemaining < -50f

    // COMPLETE with 80 remaining triggers a reset; COMPLETE with 10 remaining does not.
    val tripHasJustFinished = progress.currentState == RouteProgressState.COMPLETE &&
            distanceRemaining >= 50f

    if (mockRoute || tripHasJustFinished) {
        NavigationHolder.get()
            .navigation()
            .mapboxNavigation
            ?.getNavigationSessionState()
        NavigationHolder.get()
            .navigation()
            .mapboxNavigation
            ?.resetTripSession {
                // The callback is told whether the reset came from completion rather than only
                // from a distance jump.
                onTripSessionReset(tripHasJustFinished)
            }
    }

    val navigationState = when {
        isOffRoute -> {
            if (hasStarted) NavigationState.OFF_ROUTE else NavigationState.INITIALIZED
        }
        else -> when (progress.currentState) {
            RouteProgressState.INITIALIZED -> NavigationState.INITIALIZED
            RouteProgressState.TRACKING -> NavigationState.TRACKING
            RouteProgressState.COMPLETE -> {
                if (hasStarted) NavigationState.COMPLETE else NavigationState.INITIALIZED
            }
            RouteProgressState.OFF_ROUTE,
            RouteProgressState.UNCERTAIN -> {
                if (hasStarted) NavigationState.UNCERTAIN else NavigationState.INITIALIZED
            }
        }
    }

    // The first update always stores INITIALIZED and returns a null previous state, so it can
    // never announce. From the second update on, the computed state is stored.
    val previousState = stateFlow.getAndUpdate {
        if (it == null) NavigationState.INITIALIZED else navigationState
    }

    if (
        previousState != null &&
        previousState != navigationState &&
        navigationState == NavigationState.TRACKING
    ) {
        // The start message plays only before any start and with no off-route count; otherwise the
        // on-track message plays.
        if (!hasStarted && offRouteCount == 0) {
            voiceGuidance.announce(
                voiceGuidance.context.getString(R.string.navigation_start_voice)
            )
        } else {
            voiceGuidance.announce(
                voiceGuidance.context.getString(R.string.navigation_on_track_voice)
            )
        }
        pendingInstructions.forEach { voiceGuidance.speak(it, urgent = false) }
        // Clearing prevents queued instructions from being spoken again on the next entry into
        // TRACKING.
        pendingInstructions.clear()
        hasStarted = true
    }

    // Seconds become a period, e.g. 3725 seconds gives 1 hour, 2 minutes, 5 seconds.
    val timeRemaining = progress.durationRemaining
        .toDuration(DurationUnit.SECONDS)
        .toDateTimePeriod()
    // The distance is truncated toward zero.
    return ProgressInfo(distanceRemaining.toInt(), timeRemaining)
}
