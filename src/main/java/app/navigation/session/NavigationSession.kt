package app.navigation.session

import android.content.Context
import android.location.Location
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import app.navigation.event.NavigationEvent
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.base.trip.model.RouteProgressState
import com.mapbox.navigation.core.MapboxNavigation
import com.mapbox.navigation.core.trip.session.LocationMatcherResult
import com.mapbox.navigation.core.trip.session.LocationObserver
import com.mapbox.navigation.core.trip.session.OffRouteObserver
import com.mapbox.navigation.core.trip.session.RouteProgressObserver
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The hub of one trip (ServiceProvider case 50): the navigation engine session over the device's
 * locations, the trip's events for the collectors, the locations as they come (and with the device's
 * fix each was matched from, for the session records) and the speaker of the spoken messages.
 */
class NavigationSession(val context: Context) : SessionSource {

    /** The navigation engine; its trip session follows the loaded route with the device's locations. */
    val navigation = MapboxNavigation(NavigationOptions.Builder(context).build())

    /**
     * What happens to the trip: off the route and back on it, arrived or stopped. The last event is
     * kept for new collectors (the engine tells the off-route state when this session registers,
     * before the screen and the service collect).
     */
    val events = MutableSharedFlow<NavigationEvent>(replay = 1, extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Each location of the trip as the engine matched it to the route; the last one is kept for new collectors. */
    @JvmField
    val flow = MutableSharedFlow<Location>(replay = 1, extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Each location of the trip with the device's own fix it was matched from. */
    private val steps = MutableSharedFlow<LocationStep>(replay = 1, extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val locationProvider = LocationProvider(steps.asSharedFlow())

    val speaker = Speaker(context)

    /** How far along the route the trip is: meters travelled on it and time since the trip's first progress. */
    val sharedStepCountFlow = MutableStateFlow<StepCount?>(null)

    private var firstProgressAt = 0L

    private var lastRawLocation: Location? = null

    private val locationObserver = object : LocationObserver {
        override fun onNewRawLocation(rawLocation: Location) {
            lastRawLocation = rawLocation
        }

        override fun onNewLocationMatcherResult(locationMatcherResult: LocationMatcherResult) {
            val matched = locationMatcherResult.enhancedLocation
            flow.tryEmit(matched)
            steps.tryEmit(LocationStep(lastRawLocation ?: matched, matched))
        }
    }

    private val offRouteObserver = OffRouteObserver { offRoute ->
        events.tryEmit(if (offRoute) NavigationEvent.OFF_ROUTE else NavigationEvent.BACK_ON_ROUTE)
    }

    private var completed = false

    private val progressObserver = RouteProgressObserver { progress ->
        val now = SystemClock.elapsedRealtime()
        if (sharedStepCountFlow.value == null) firstProgressAt = now
        sharedStepCountFlow.value = StepCount(progress.distanceTraveled.toDouble(), now - firstProgressAt)
        // The arrival is told once per trip.
        if (progress.currentState == RouteProgressState.COMPLETE && !completed) {
            completed = true
            events.tryEmit(NavigationEvent.SESSION_COMPLETED)
        }
    }

    init {
        navigation.registerLocationObserver(locationObserver)
        navigation.registerOffRouteObserver(offRouteObserver)
        navigation.registerRouteProgressObserver(progressObserver)
        // The maps view model's stores (registered in ObserverRegistry) follow this engine.
        observers.ObserverRegistry.attach(navigation)
    }

    /** The trip's locations, each with the device's fix it was matched from (the session records store both). */
    class LocationProvider(val locations: Flow<LocationStep>)

    /** The trip's progress along the route. */
    class StepCount(val routeProgressMeters: Double?, val routeProgressMillis: Long?)

    /**
     * A location of the trip as the engine matched it to the route ([current]) and the device's fix
     * before that matching ([previous]): a record's enhanced and raw positions.
     */
    class LocationStep(val previous: Location, val current: Location)

    /**
     * Speaks the trip's messages with the device's text-to-speech; a message given before the
     * engine is ready is spoken once it is. While [muted] (the screen's sound mode), nothing is said.
     */
    class Speaker(context: Context) {
        private val pending = ArrayList<String>()
        private var ready = false

        @Volatile
        var muted = false
        private val tts: TextToSpeech by lazy {
            TextToSpeech(context.applicationContext) { status ->
                synchronized(pending) {
                    ready = status == TextToSpeech.SUCCESS
                    if (ready) pending.forEach { say(it) }
                    pending.clear()
                }
            }
        }

        fun speak(text: String) {
            if (muted) return
            synchronized(pending) {
                if (ready) say(text) else pending.add(text)
            }
            tts
        }

        private fun say(text: String) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, text.hashCode().toString())
        }
    }
}
