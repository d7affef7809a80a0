package app.navigation.session

import analytics.lastValue
import com.torrodex.maps.navigation.model.NavigationState
import com.mapbox.api.directions.v5.models.VoiceInstructions

/**
 * Handles incoming voice instruction from Mapbox.
 * If they are off-route, queue the instruction for later.
 * Otherwise, speak it once navigation has left the initial state.
 */
internal suspend fun NavigationSession.handleVoiceInstruction(
    voiceInstructions: VoiceInstructions,
) {
    // A missing off-route value counts as on route. Before the first progress update, or while
    // INITIALIZED, instructions are dropped rather than queued.
    if (trip.offRouteFlow.lastValue() == true) {
        pendingInstructions.add(voiceInstructions)
    } else if (stateFlow.value != null && stateFlow.value != NavigationState.INITIALIZED) {
        voiceGuidance.speak(voiceInstructions, urgent = false)
    }
}
