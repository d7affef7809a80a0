// Stand-in for the Mapbox Navigation route progress model (Mapbox Navigation SDK, not served).
package com.mapbox.navigation.base.trip.model

import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.LegStep
import com.mapbox.api.directions.v5.models.RouteLeg
import com.mapbox.api.directions.v5.models.VoiceInstructions
import com.mapbox.navigation.base.route.NavigationRoute

enum class RouteProgressState { INITIALIZED, TRACKING, COMPLETE, OFF_ROUTE, UNCERTAIN }

class RouteStepProgress(
    val stepIndex: Int,
    val step: LegStep?,
    val distanceRemaining: Float,
    val distanceTraveled: Float,
    val fractionTraveled: Float,
    val durationRemaining: Double,
)

class RouteLegProgress(
    val legIndex: Int,
    val routeLeg: RouteLeg?,
    val distanceTraveled: Float,
    val distanceRemaining: Float,
    val durationRemaining: Double,
    val fractionTraveled: Float,
    val currentStepProgress: RouteStepProgress?,
    val upcomingStep: LegStep?,
)

/**
 * This keeps only part of the SDK's fields: the real progress also carries banner instructions,
 * for one.
 */
class RouteProgress(
    val navigationRoute: NavigationRoute,
    val voiceInstructions: VoiceInstructions?,
    val currentState: RouteProgressState,
    val currentLegProgress: RouteLegProgress?,
    val distanceRemaining: Float,
    val distanceTraveled: Float,
    val durationRemaining: Double,
    val fractionTraveled: Float,
    val remainingWaypoints: Int,
) {
    val route: DirectionsRoute get() = navigationRoute.directionsRoute
}
