/*
 * Turns navigation progress, step-count progress and the latest navigation session into one screen
 * state and tags the user's camera and sound choices. All three sources feed the combined
 * latestIdNavigationState, and uiState merges it with the button and off-route card flows, showing
 * loading until every source has emitted once. The sound and camera flows hold the user's last
 * pick, and updateSettings pushes the sound mode to the trip's speaker. The tagging methods look
 * up the active route session and its downloaded route, and send their event only when that
 * download is done.
 */
package com.torrodex.outdoor.navigation.ui.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch4.MultiRoleHandler
import clarity.toClaritySportType
import clarity.toClarityDifficulty
import app.dispatch2.DispatchDelegate
import app.route.download2.DoneStatus
import app.route.download2.DownloadedLorreRen
import app.session4.SessionInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import logging.LoggerHolder
import app.navigation8.NavigationManager
import app.navigation.NavigationStarter
import app.navigation.ui.IdleNavigationState
import app.navigation.ui.CardData as NavigationCardState
import app.navigation.ui.NoopNavigationState
import app.navigation.session.NavigationSession
import app.navigation.event.NavigationEvent as TripEvent
import app.prompt.AnalyticsTracker
import download2.DownloadRepositoryImpl
import app.navigation5.NavigationScreenUiState
import domain.StateHolderField
import sessiondata.withSecondBasedDebounce
import app.nav3.WhileSubscribedOrRetainedStrategy
import steps.UserStepsManager
import app.tagging.TaggingPlanDispatcher
import app.tracking.entity.SessionType
import app.navigation5.NavigationEvent as NavigationScreenEvent
import app.profile.settings.toRouteUiModel
import download2.getDownloadStatus
import app.navigation2.CompassMode
import app.navigation2.SoundMode
import guidance.GuidanceMode
import guidance.SwitchState
import kotlinx.coroutines.launch

internal class NavigationScreenViewModel(
    internal val navigationStarter: NavigationStarter,
    eventsFlow: DispatchDelegate,
    navigationManager: UserStepsManager,
    internal val analyticsDispatcher: MultiRoleHandler,
    analyticsTracker: TaggingPlanDispatcher,
    internal val sessionApi: StateHolderField,
    internal val routeDownloadApi: DownloadRepositoryImpl,
    internal val intentDispatcher: MultiRoleHandler
) : ViewModel() {

    /**
     * The constructor's dispatcher is exposed as an AnalyticsTracker for the tagging methods
     * below.
     */
    internal val analyticsTracker: AnalyticsTracker = analyticsTracker

    /**
     * It has no replay and no buffer, so an emit suspends until every current collector has taken
     * the event, and collectors that arrive later miss it.
     */
    internal val mutableEvents = MutableSharedFlow<NavigationScreenEvent>()
    val events: SharedFlow<NavigationScreenEvent> = mutableEvents.asSharedFlow()

    private val navigationState = MutableStateFlow(IdleNavigationState.primary)
    private val cardState = MutableStateFlow<NavigationCardState>(NoopNavigationState.primary)

    val uiState: StateFlow<NavigationScreenUiState>

    /**
     * Both casts throw if the manager or its navigation API is of another type, so constructing
     * the view model fails.
     */
    private val navigationSession = (navigationManager.manager as NavigationManager).navigationApi as NavigationSession

    /** The trip's events from when they are collected on (the last one, which the session replays, was told before). */
    internal val tripEvents: Flow<TripEvent> = flow { emitAll(navigationSession.events.drop(navigationSession.events.replayCache.size)) }

    /** Voice guidance on or muted, as the screen's sound button set it last. */
    internal val soundMode = MutableStateFlow(SoundMode.FULL)

    /** The map camera's mode (following the direction, north up...), as the compass button set it last. */
    internal val cameraMode = MutableStateFlow(CompassMode.FOLLOWING)

    /** Applies a settings [change], then hands the sound mode to the trip's speaker (muted: it says nothing). */
    internal fun updateSettings(change: () -> Unit) {
        // The change runs first so that the speaker reads the sound mode it has just set. For
        // example, a change that calls applySoundValue(MUTE) leaves the speaker muted.
        change()
        navigationSession.speaker.muted = soundMode.value == SoundMode.MUTE
    }

    internal fun applySoundValue(mode: SoundMode) {
        soundMode.value = mode
    }

    internal fun applyCameraValue(mode: CompassMode) {
        cameraMode.value = mode
    }

    init {
        // Eager sharing keeps dispatching every progress value to intentDispatcher even while no
        // one collects uiState; the initial null is filtered out before the combine.
        val latestNavigationProgress = eventsFlow
            .createFlow()
            .onEach { progress -> intentDispatcher.dispatch(progress) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)


        // A null distance or time counts as 0 before the 1 is taken off, so null meters gives -1f
        // and 250 meters gives 249f; the pair is (meters, millis).
        val latestStepActivity = ((navigationManager.manager as NavigationManager).navigationApi as NavigationSession)
            .sharedStepCountFlow
            .filterNotNull()
            .map {
                ((it.routeProgressMeters?.toFloat() ?: 0f) - 1f) to ((it.routeProgressMillis?.toFloat() ?: 0f) - 1f)
            }

        // Latest navigation session, refreshed at most once per second
        val latestSession = (sessionApi as SessionInteractor).sessionRepository
            .sessionDao
            .observeLatestSessionByType(SessionType.NAVIGATION)
            .map { session -> session?.let { toRouteUiModel(it) } }
            .filterNotNull()
            .map { activity ->

                activity.calories to activity.heartRate
            }
            .withSecondBasedDebounce(1000L)

        // Combine emits only after all three sources have produced a value. Until then this stays
        // null, and uiState shows loading.
        val latestIdNavigationState = combine(
            latestStepActivity,
            latestNavigationProgress.filterNotNull(),
            latestSession
        ) { stepActivity, navigationProgress, session ->
            Triple(stepActivity, navigationProgress, session)
        }
            .stateIn(viewModelScope, WhileSubscribedOrRetainedStrategy.INSTANCE, null)


        // The first argument is true while the combined activity triple is still null. The card
        // state and the button state are passed through unchanged.
        uiState = combine(
            latestIdNavigationState,
            navigationState,
            cardState
        ) { activityInfo, buttonInfo, offRouteBottomSheetState ->
            NavigationScreenUiState(
                activityInfo == null,
                null,
                offRouteBottomSheetState,
                buttonInfo
            )
        }
            .stateIn(
                viewModelScope,
                WhileSubscribedOrRetainedStrategy.INSTANCE,
                NavigationScreenUiState(
                    true,
                    null,
                    NoopNavigationState.primary,
                    IdleNavigationState.primary
                )
            )
    }

    /**
     * This reads the card from the combined uiState, not from cardState directly. It acts only
     * when the secondary off-route sheet is shown, and it then puts the card back to primary and
     * cancels the manager's job.
     */
    fun resetCard() {
        if (uiState.value.offRouteBottomSheetState == NoopNavigationState.secondary) {
            cardState.update { NoopNavigationState.primary }
            (analyticsDispatcher.target as NavigationManager).cancelJob()
        }
    }

    /**
     * Tags the camera mode the user picked (the role of kind 13 of the first commit's merged
     * DispatchLambda, app/callbacks3): OVERVIEW is not tagged.
     */
    internal fun trackCameraMode(mode: CompassMode) {
        // OVERVIEW leaves the method before any coroutine starts, so nothing is looked up or sent.
        val guidanceMode = when (mode) {
            CompassMode.NORTH -> GuidanceMode.NORTH
            CompassMode.FOLLOWING -> GuidanceMode.TRACK
            CompassMode.IDLE -> GuidanceMode.IDLE
            CompassMode.OVERVIEW -> return
        }
        viewModelScope.launch {
            // It sends the route id, sport type, difficulty and the mapped guidance mode, for
            // example FOLLOWING becomes TRACK.
            notifyAudioModeChanged { analyticsTracker.trackError(it.id, it.sportType.toClaritySportType(), it.difficultyLevel.toClarityDifficulty(), guidanceMode) }
        }
    }

    /** Tags the sound mode the user picked (the role of kind 14 there): muted is OFF. */
    internal fun trackSoundMode(mode: SoundMode) {
        // Only MUTE maps to OFF, and every other mode, such as FULL, maps to ON.
        val state = if (mode == SoundMode.MUTE) SwitchState.OFF else SwitchState.ON
        viewModelScope.launch {
            notifyAudioModeChanged { analyticsTracker.trackRoute(state, it.sportType.toClaritySportType(), it.difficultyLevel.toClarityDifficulty(), it.id) }
        }
    }

    /**
     * It sends the title, difficulty, id, sport type and average rating of the downloaded route.
     * The rating is null when the route has no review stats, and nothing is sent unless the
     * download is done.
     */
    private suspend fun trackRouteLoaded(
        routeId: String
    ) {
        val routeDownloadStatus = routeDownloadApi.getDownloadStatus(routeId)
        if (routeDownloadStatus is DoneStatus) {
            val route = routeDownloadStatus.downloadedLorreRen
            analyticsTracker.trackEvent(
                route.title,
                route.difficultyLevel.toClarityDifficulty(),
                routeId,
                route.sportType.toClaritySportType(),
                route.routeReviewsStats?.averageRating
            )
        }
    }

    /**
     * It returns quietly when there is no route session. Otherwise it sends that session's zone
     * time, end time and speed along with the downloaded route's sport type and difficulty.
     */
    private suspend fun trackResumedRoute(
        routeId: String
    ) {
        val session = (sessionApi as SessionInteractor).sessionRepository.getRouteSession() ?: return
        val routeDownloadStatus = routeDownloadApi.getDownloadStatus(routeId)
        if (routeDownloadStatus is DoneStatus) {
            analyticsTracker.trackResumption(
                routeId,
                session.zoneTime,
                routeDownloadStatus.downloadedLorreRen.sportType.toClaritySportType(),
                routeDownloadStatus.downloadedLorreRen.difficultyLevel.toClarityDifficulty(),
                session.endTime,
                session.speed
            )
        }
    }

    /**
     * It runs the callback with the downloaded route of the current route session. A missing
     * session or route id ends the method silently, while a download that is not done is only
     * logged, so no tag is sent in either case.
     */
    private suspend fun notifyAudioModeChanged(
        onAudioModeChanged: (DownloadedLorreRen) -> Unit
    ) {
        val session = (sessionApi as SessionInteractor).sessionRepository.getRouteSession() ?: return
        val routeId = session.routeId ?: return
        val routeDownloadStatus = routeDownloadApi.getDownloadStatus(routeId)
        if (routeDownloadStatus is DoneStatus) {
            onAudioModeChanged(routeDownloadStatus.downloadedLorreRen)
        } else {
            LoggerHolder.logger.log("Could not send on audio mode changed event because download is NOT DONE")
        }
    }
}
