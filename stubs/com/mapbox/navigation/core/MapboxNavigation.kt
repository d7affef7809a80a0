// Stand-in for the Mapbox Navigation MapboxNavigation and its trip session (Mapbox Navigation SDK, not served). There is no
// navigation engine: while the trip session runs it takes the device's locations (LocationManager, GPS and network) or the
// ones handed to updateLocation, projects each onto the loaded route's line, and reports the raw and on-route location, the
// route progress (leg and step from the route's own legs and steps), off-route changes and the steps' own voice instructions.
package com.mapbox.navigation.core

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.mapbox.api.directions.v5.models.LegStep
import com.mapbox.api.directions.v5.models.VoiceInstructions
import com.mapbox.geojson.Point
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.base.route.NavigationRoute
import com.mapbox.navigation.base.trip.model.RouteLegProgress
import com.mapbox.navigation.base.trip.model.RouteProgress
import com.mapbox.navigation.base.trip.model.RouteProgressState
import com.mapbox.navigation.base.trip.model.RouteStepProgress
import com.mapbox.navigation.core.directions.session.RoutesObserver
import com.mapbox.navigation.core.directions.session.RoutesUpdatedResult
import com.mapbox.navigation.core.lifecycle.MapboxNavigationObserver
import com.mapbox.navigation.core.trip.session.LocationMatcherResult
import com.mapbox.navigation.core.trip.session.LocationObserver
import com.mapbox.navigation.core.trip.session.NavigationSessionState
import com.mapbox.navigation.core.trip.session.OffRouteObserver
import com.mapbox.navigation.core.trip.session.RouteProgressObserver
import com.mapbox.navigation.core.trip.session.TripSessionState
import com.mapbox.navigation.core.trip.session.TripSessionStateObserver
import com.mapbox.navigation.core.trip.session.VoiceInstructionsObserver
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import com.mapbox.turf.TurfMisc
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Runs navigation with no engine behind it, which a caller can see in two places. Going off route
 * is only reported and never followed by a new route request. Starting the trip session runs no
 * foreground service.
 */
fun interface TripSessionResetCallback {
    fun onTripSessionReset()
}

class MapboxNavigation(val navigationOptions: NavigationOptions) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val locationObservers = CopyOnWriteArraySet<LocationObserver>()
    private val routeProgressObservers = CopyOnWriteArraySet<RouteProgressObserver>()
    private val routesObservers = CopyOnWriteArraySet<RoutesObserver>()
    private val offRouteObservers = CopyOnWriteArraySet<OffRouteObserver>()
    private val voiceObservers = CopyOnWriteArraySet<VoiceInstructionsObserver>()
    private val sessionStateObservers = CopyOnWriteArraySet<TripSessionStateObserver>()
    private val navigationObservers = CopyOnWriteArraySet<MapboxNavigationObserver>()

    private var routes: List<NavigationRoute> = emptyList()
    private var tripSessionState = TripSessionState.STOPPED
    private var sessionId: String = UUID.randomUUID().toString()
    private var offRoute = false
    private var lastProgress: RouteProgress? = null
    private val spokenInstructions = HashSet<Pair<Int, Int>>()
    var isDestroyed = false
        private set

    private val platformListener = LocationListener { updateLocation(it) }

    // Observers

    fun registerLocationObserver(observer: LocationObserver) { locationObservers.add(observer) }
    fun unregisterLocationObserver(observer: LocationObserver) { locationObservers.remove(observer) }

    fun registerRouteProgressObserver(observer: RouteProgressObserver) {
        routeProgressObservers.add(observer)
        lastProgress?.let { observer.onRouteProgressChanged(it) }
    }

    fun unregisterRouteProgressObserver(observer: RouteProgressObserver) { routeProgressObservers.remove(observer) }

    fun registerRoutesObserver(observer: RoutesObserver) {
        routesObservers.add(observer)
        if (routes.isNotEmpty()) observer.onRoutesChanged(RoutesUpdatedResult(routes, REASON_NEW))
    }

    fun unregisterRoutesObserver(observer: RoutesObserver) { routesObservers.remove(observer) }

    fun registerOffRouteObserver(observer: OffRouteObserver) {
        offRouteObservers.add(observer)
        observer.onOffRouteStateChanged(offRoute)
    }

    fun unregisterOffRouteObserver(observer: OffRouteObserver) { offRouteObservers.remove(observer) }
    fun registerVoiceInstructionsObserver(observer: VoiceInstructionsObserver) { voiceObservers.add(observer) }
    fun unregisterVoiceInstructionsObserver(observer: VoiceInstructionsObserver) { voiceObservers.remove(observer) }

    fun registerTripSessionStateObserver(observer: TripSessionStateObserver) {
        sessionStateObservers.add(observer)
        observer.onSessionStateChanged(tripSessionState)
    }

    fun unregisterTripSessionStateObserver(observer: TripSessionStateObserver) { sessionStateObservers.remove(observer) }

    /** Attaches [observer] at once; it is detached on [unregisterObserver] or [onDestroy]. */
    fun registerObserver(observer: MapboxNavigationObserver) {
        if (navigationObservers.add(observer)) observer.onAttached(this)
    }

    fun unregisterObserver(observer: MapboxNavigationObserver) {
        if (navigationObservers.remove(observer)) observer.onDetached(this)
    }

    // Routes

    fun getNavigationRoutes(): List<NavigationRoute> = routes

    fun setNavigationRoutes(routes: List<NavigationRoute>) {
        this.routes = routes
        spokenInstructions.clear()
        lastProgress = null
        setOffRoute(false)
        val result = RoutesUpdatedResult(routes, if (routes.isEmpty()) REASON_CLEAN_UP else REASON_NEW)
        routesObservers.forEach { it.onRoutesChanged(result) }
    }

    // Trip session

    fun getTripSessionState(): TripSessionState = tripSessionState

    fun getNavigationSessionState(): NavigationSessionState = when {
        tripSessionState == TripSessionState.STOPPED -> NavigationSessionState.Idle
        routes.isEmpty() -> NavigationSessionState.FreeDrive(sessionId)
        else -> NavigationSessionState.ActiveGuidance(sessionId)
    }

    /**
     * withForegroundService is ignored here. In the SDK, true also starts a foreground service
     * that shows a trip notification.
     */
    @SuppressLint("MissingPermission")
    @JvmOverloads
    fun startTripSession(withForegroundService: Boolean = true) {
        if (tripSessionState == TripSessionState.STARTED) return
        tripSessionState = TripSessionState.STARTED
        sessionId = UUID.randomUUID().toString()
        val manager = navigationOptions.applicationContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            try {
                if (manager?.isProviderEnabled(provider) == true) {
                    manager.requestLocationUpdates(provider, 1000L, 0f, platformListener, Looper.getMainLooper())
                }
            } catch (e: SecurityException) {
                // without the location permission only the locations given to updateLocation are used
            } catch (e: IllegalArgumentException) {
                // the device has no such provider
            }
        }
        sessionStateObservers.forEach { it.onSessionStateChanged(tripSessionState) }
    }

    fun stopTripSession() {
        if (tripSessionState == TripSessionState.STOPPED) return
        tripSessionState = TripSessionState.STOPPED
        val manager = navigationOptions.applicationContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        manager?.removeUpdates(platformListener)
        sessionStateObservers.forEach { it.onSessionStateChanged(tripSessionState) }
    }

    /** Forgets the progress made along the route; the next location starts it again. */
    fun resetTripSession(callback: TripSessionResetCallback) {
        lastProgress = null
        spokenInstructions.clear()
        setOffRoute(false)
        mainHandler.post { callback.onTripSessionReset() }
    }

    fun onDestroy() {
        stopTripSession()
        navigationObservers.forEach { it.onDetached(this) }
        navigationObservers.clear()
        locationObservers.clear()
        routeProgressObservers.clear()
        routesObservers.clear()
        offRouteObservers.clear()
        voiceObservers.clear()
        sessionStateObservers.clear()
        isDestroyed = true
    }

    /** One location of the trip: ignored while the session is stopped. */
    fun updateLocation(location: Location) {
        if (tripSessionState != TripSessionState.STARTED) return
        locationObservers.forEach { it.onNewRawLocation(location) }
        val route = routes.firstOrNull()
        if (route == null || route.points.size < 2) {
            val result = LocationMatcherResult(location, emptyList(), false, false)
            locationObservers.forEach { it.onNewLocationMatcherResult(result) }
            return
        }
        val here = Point.fromLngLat(location.longitude, location.latitude)
        val nearest = TurfMisc.nearestPointOnLine(here, route.points, TurfConstants.UNIT_METERS)
        val snapped = nearest.geometry() as Point
        val fromRoute = nearest.getNumberProperty("dist")?.toDouble() ?: 0.0
        // Turf names the segment (its "index"), not the way along the line: the line up to that
        // segment's start plus the way on it.
        val index = nearest.getNumberProperty("index")?.toInt() ?: 0
        val traveled = TurfMeasurement.length(route.points.subList(0, index + 1), TurfConstants.UNIT_METERS) +
            TurfMeasurement.distance(route.points[index], snapped, TurfConstants.UNIT_METERS)
        val isOff = fromRoute > navigationOptions.offRouteThreshold
        // Off-route is only reported to the observers here. The SDK, by default, also starts a
        // reroute to fetch a new route, which this stub never does.
        setOffRoute(isOff)
        val enhanced = if (isOff) location else Location(location).apply {
            latitude = snapped.latitude()
            longitude = snapped.longitude()
        }
        val matched = LocationMatcherResult(enhanced, emptyList(), isOff, false)
        locationObservers.forEach { it.onNewLocationMatcherResult(matched) }
        publishProgress(route, traveled, isOff)
    }

    private fun publishProgress(route: NavigationRoute, traveledOnLine: Double, isOff: Boolean) {
        val directions = route.directionsRoute
        val lineLength = TurfMeasurement.length(route.points, TurfConstants.UNIT_METERS)
        val total = directions.distance()?.takeIf { it > 0 } ?: lineLength
        val traveled = if (lineLength > 0) traveledOnLine / lineLength * total else 0.0
        val remaining = (total - traveled).coerceAtLeast(0.0)
        val state = when {
            isOff -> RouteProgressState.OFF_ROUTE
            remaining <= ARRIVAL_DISTANCE -> RouteProgressState.COMPLETE
            lastProgress == null && traveled <= ARRIVAL_DISTANCE -> RouteProgressState.INITIALIZED
            else -> RouteProgressState.TRACKING
        }
        // Walks the legs and steps by their own distances to find where [traveled] falls.
        val legs = directions.legs().orEmpty()
        var legStart = 0.0
        var legProgress: RouteLegProgress? = null
        var voice: VoiceInstructions? = null
        for ((legIndex, leg) in legs.withIndex()) {
            val legDistance = leg.distance() ?: 0.0
            val isLast = legIndex == legs.lastIndex
            if (traveled <= legStart + legDistance || isLast) {
                val steps = leg.steps().orEmpty()
                var stepStart = legStart
                var stepProgress: RouteStepProgress? = null
                var upcoming: LegStep? = null
                for ((stepIndex, step) in steps.withIndex()) {
                    val stepEnd = stepStart + step.distance()
                    if (traveled <= stepEnd || stepIndex == steps.lastIndex) {
                        val stepRemaining = (stepEnd - traveled).coerceAtLeast(0.0)
                        val stepTraveled = (traveled - stepStart).coerceIn(0.0, step.distance())
                        stepProgress = RouteStepProgress(
                            stepIndex, step, stepRemaining.toFloat(), stepTraveled.toFloat(),
                            if (step.distance() > 0) (stepTraveled / step.distance()).toFloat() else 1f,
                            if (step.distance() > 0) step.duration() * stepRemaining / step.distance() else 0.0,
                        )
                        upcoming = steps.getOrNull(stepIndex + 1)
                        if (!isOff) voice = dueInstruction(legIndex * 10_000 + stepIndex, step, stepRemaining)
                        break
                    }
                    stepStart = stepEnd
                }
                val legTraveled = (traveled - legStart).coerceIn(0.0, legDistance)
                val legRemaining = (legDistance - legTraveled).coerceAtLeast(0.0)
                legProgress = RouteLegProgress(
                    legIndex, leg, legTraveled.toFloat(), legRemaining.toFloat(),
                    if (legDistance > 0) (leg.duration() ?: 0.0) * legRemaining / legDistance else 0.0,
                    if (legDistance > 0) (legTraveled / legDistance).toFloat() else 1f,
                    stepProgress, upcoming,
                )
                break
            }
            legStart += legDistance
        }
        val progress = RouteProgress(
            route, voice, state, legProgress, remaining.toFloat(), traveled.toFloat(),
            if (total > 0) (directions.duration() ?: 0.0) * remaining / total else 0.0,
            if (total > 0) (traveled / total).toFloat() else 1f,
            (legs.size - (legProgress?.legIndex ?: 0) - 1).coerceAtLeast(0) + 1,
        )
        lastProgress = progress
        routeProgressObservers.forEach { it.onRouteProgressChanged(progress) }
        voice?.let { instruction -> voiceObservers.forEach { it.onNewVoiceInstructions(instruction) } }
    }

    /**
     * The step's instruction whose trigger distance (meters before the step's end) has been reached
     * and that was not spoken yet; the nearest-to-end one wins when several are due.
     */
    private fun dueInstruction(stepKey: Int, step: LegStep, stepRemaining: Double): VoiceInstructions? {
        val instructions = step.voiceInstructions().orEmpty()
        var due: VoiceInstructions? = null
        for ((i, instruction) in instructions.withIndex()) {
            val at = instruction.distanceAlongGeometry() ?: continue
            if (stepRemaining <= at && spokenInstructions.add(stepKey to i)) due = instruction
        }
        return due
    }

    private fun setOffRoute(value: Boolean) {
        if (offRoute == value) return
        offRoute = value
        offRouteObservers.forEach { it.onOffRouteStateChanged(value) }
    }

    companion object {
        private const val ARRIVAL_DISTANCE = 20.0
        const val REASON_NEW = "ROUTES_UPDATE_REASON_NEW"
        const val REASON_CLEAN_UP = "ROUTES_UPDATE_REASON_CLEAN_UP"
    }
}
