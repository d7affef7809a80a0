// Stand-in for the Mapbox Navigation trip session observers and results (Mapbox Navigation SDK, not served).
package com.mapbox.navigation.core.trip.session

import android.location.Location
import com.mapbox.api.directions.v5.models.VoiceInstructions
import com.mapbox.navigation.base.trip.model.RouteProgress

/**
 * The SDK's matcher result carries more fields than these four, such as a road-edge match
 * probability and a zoom level.
 */
class LocationMatcherResult(
    val enhancedLocation: Location,
    val keyPoints: List<Location>,
    val isOffRoad: Boolean,
    val isTeleport: Boolean,
)

interface LocationObserver {
    fun onNewRawLocation(rawLocation: Location)
    fun onNewLocationMatcherResult(locationMatcherResult: LocationMatcherResult)
}

fun interface RouteProgressObserver {
    fun onRouteProgressChanged(routeProgress: RouteProgress)
}

fun interface OffRouteObserver {
    fun onOffRouteStateChanged(offRoute: Boolean)
}

fun interface VoiceInstructionsObserver {
    fun onNewVoiceInstructions(voiceInstructions: VoiceInstructions)
}

enum class TripSessionState { STARTED, STOPPED }

fun interface TripSessionStateObserver {
    fun onSessionStateChanged(tripSessionState: TripSessionState)
}

sealed class NavigationSessionState {
    object Idle : NavigationSessionState()
    data class FreeDrive(val sessionId: String) : NavigationSessionState()
    data class ActiveGuidance(val sessionId: String) : NavigationSessionState()
}
