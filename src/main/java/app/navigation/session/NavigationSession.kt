package app.navigation.session

import android.content.Context
import android.location.Location
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import app.location2.VoiceTracker
import app.map.VoiceGuidance
import app.navigation.event.NavigationEvent
import com.mapbox.api.directions.v5.models.VoiceInstructions
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.base.trip.model.RouteProgress
import com.mapbox.navigation.base.trip.model.RouteProgressState
import com.mapbox.navigation.core.MapboxNavigation
import com.mapbox.navigation.core.trip.session.LocationMatcherResult
import com.mapbox.navigation.core.trip.session.LocationObserver
import com.mapbox.navigation.core.trip.session.OffRouteObserver
import com.mapbox.navigation.core.trip.session.RouteProgressObserver
import com.torrodex.maps.navigation.model.NavigationState
import com.torrodex.maps.navigation.model.ProgressInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import sound.SoundVolume

/**
 * The hub of one trip (ServiceProvider case 50): the navigation engine session over the device's
 * locations, the trip's events for the collectors, the locations as they come (and with the device's
 * fix each was matched from, for the session records), the speaker of the spoken messages and the
 * voice guidance that says the route's instructions as they fall due on the trip.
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

    /** Says the route's voice instructions, and the trip's start and back-on-route announcements. */
    @JvmField val voiceGuidance = VoiceGuidance(context)

    val speaker = Speaker(context, voiceGuidance)

    /** The trip's off-route state as the engine tells it; the last one is kept. */
    val trip = Trip()

    /** The engine's voice instructions, each once it falls due where the trip is (VoiceTracker's check). */
    val tripContext = TripContext(VoiceTracker())

    /** The engine's progress along the route; the last one is kept. */
    val progressFlow = MutableSharedFlow<RouteProgress>(replay = 1, extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** What is left of the trip, from each progress (ProgressInfoConsumer). */
    val progressInfoFlow = MutableStateFlow<ProgressInfo?>(null)

    /** Where the trip stands (progressInfoCombiner); null until the first progress. */
    val stateFlow = MutableStateFlow<NavigationState?>(null)

    /** Voice instructions that fell due off the route, said once the trip is back on it. */
    val pendingInstructions = ArrayList<VoiceInstructions>()

    /** Whether the trip was on its route once (its start was announced). */
    var hasStarted = false

    /** How many times the trip went off its route. */
    var offRouteCount = 0

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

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
        if (offRoute) offRouteCount++
        trip.offRouteFlow.tryEmit(offRoute)
        events.tryEmit(if (offRoute) NavigationEvent.OFF_ROUTE else NavigationEvent.BACK_ON_ROUTE)
    }

    private var completed = false

    private val progressObserver = RouteProgressObserver { progress ->
        progressFlow.tryEmit(progress)
        val now = SystemClock.elapsedRealtime()
        if (sharedStepCountFlow.value == null) firstProgressAt = now
        sharedStepCountFlow.value = StepCount(progress.distanceTraveled.toDouble(), now - firstProgressAt)
        // The arrival is told once per trip; a trip's first progress (INITIALIZED) starts a new one.
        if (progress.currentState == RouteProgressState.INITIALIZED) completed = false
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
        navigation.registerObserver(tripContext.voiceTracker)
        NavigationHolder.current = this
        scope.launch { collectTripSession() }
        scope.launch { collectProgressInfo() }
    }

    /**
     * The engine forgot the trip's progress (progressInfoCombiner asked it to, the trip having
     * ended or jumped back): the next progress starts the trip's state again, announcing the start
     * again after an end.
     */
    fun onTripSessionReset(finished: Boolean) {
        stateFlow.value = null
        progressInfoFlow.value = null
        if (finished) hasStarted = false
    }

    class Trip {
        val offRouteFlow = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    class TripContext(val voiceTracker: VoiceTracker) {
        @Suppress("UNCHECKED_CAST")
        val routeFlow = voiceTracker.voiceChannel as Flow<VoiceInstructions>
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
     * engine is ready is spoken once it is. While [muted] (the screen's sound mode), nothing is said
     * (the voice guidance follows the mode through the screen's sound collector).
     */
    class Speaker(context: Context, private val voiceGuidance: VoiceGuidance) {
        private val pending = ArrayList<String>()
        private var ready = false

        @Volatile
        var muted = false
            set(value) {
                // The voice guidance follows the screen's sound mode through its sound collector
                // (SoundVolumeCollector, run by NavigationScreen).
                field = value
            }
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
