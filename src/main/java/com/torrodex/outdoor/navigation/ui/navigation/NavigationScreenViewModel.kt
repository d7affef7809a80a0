package com.torrodex.outdoor.navigation.ui.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.TaggedHandler
import clarity.toClaritySportType
import com.google.crypto.tink.internal.u_2
import app.dispatch2.DispatchDelegate
import app.dispatch2.MultiTaskHandler
import app.route.download2.DoneStatus
import app.route.download2.DownloadedLorreRen
import app.session4.SessionInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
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
import navigationui.NavigationCardState
import app.navigation.ui.NoopNavigationState
import app.navigation.session.NavigationSession
import app.prompt.AnalyticsTracker
import download2.DownloadRepositoryImpl
import app.navigation5.NavigationScreenUiState
import domain.StateHolderField
import sessiondata.withSecondBasedDebounce
import app.nav3.WhileSubscribedOrRetainedStrategy
import steps.UserStepsManager
import app.tagging.TaggingPlanDispatcher
import app.tracking.entity.SessionType

internal class NavigationScreenViewModel(
    internal val navigationStarter: NavigationStarter,
    eventsFlow: DispatchDelegate,
    navigationManager: UserStepsManager,
    internal val analyticsDispatcher: TaggedHandler,
    analyticsTracker: TaggingPlanDispatcher,
    internal val sessionApi: StateHolderField,
    internal val routeDownloadApi: DownloadRepositoryImpl,
    internal val intentDispatcher: MultiTaskHandler
) : ViewModel() {

    internal val analyticsTracker: AnalyticsTracker = analyticsTracker

    internal val mutableEvents = MutableSharedFlow<NavigationScreenEvent>()
    val events: SharedFlow<NavigationScreenEvent> = mutableEvents.asSharedFlow()

    private val navigationState = MutableStateFlow(IdleNavigationState)
    private val cardState = MutableStateFlow<NavigationCardState>(NoopNavigationState.None)

    val uiState: StateFlow<NavigationScreenUiState>

    init {
        // Eagerly keeps dispatching progress to intentDispatcher from construction, even with no
        // UI collector. The value stays null until the first progress arrives.
        val latestNavigationProgress = eventsFlow
            .createFlow()
            .onEach { progress -> intentDispatcher.dispatch(progress) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)


        // The casts require these concrete manager and session types, or a ClassCastException is
        // thrown here.
        val latestStepActivity = ((navigationManager.manager as NavigationManager).session as NavigationSession)
            .sharedStepCountFlow
            .filterNotNull()
            .map {
                ((it.routeProgressMeters?.toFloat() ?: 0f) - 1f) to ((it.routeProgressMillis?.toFloat() ?: 0f) - 1f)
            }

        // Latest navigation session, refreshed at most once per second
        val latestSession = (sessionApi as SessionInteractor).sessionRepository
            .sessionDao
            .observeSessions(SessionType.NAVIGATION)
            .map { sessions -> sessions.firstOrNull() }
            .filterNotNull()
            .map { (repetition, _) ->
                val activity = repetition.activity

                activity.getCaloriesBurnt() to activity.getAltitudeGain()
            }
            .withSecondBasedDebounce(1000L)

        // combine emits only after all three flows have produced a value. Null progress is dropped
        // first, so the triple never holds a null progress.
        val latestIdNavigationState = combine(
            latestStepActivity,
            latestNavigationProgress.filterNotNull(),
            latestSession
        ) { stepActivity, navigationProgress, session ->
            Triple(stepActivity, navigationProgress, session)
        }
            .stateIn(viewModelScope, WhileSubscribedOrRetainedStrategy, null)


        // isLoading stays true while the combined triple is still null, before every source has
        // emitted.
        uiState = combine(
            latestIdNavigationState,
            navigationState,
            cardState
        ) { activityInfo, buttonInfo, offRouteBottomSheetState ->
            NavigationScreenUiState(
                isLoading = activityInfo == null,
                mapRotation = null,
                offRouteBottomSheetState = offRouteBottomSheetState,
                buttonInfo = buttonInfo
            )
        }
            .stateIn(
                viewModelScope,
                WhileSubscribedOrRetainedStrategy,
                NavigationScreenUiState(
                    isLoading = true,
                    mapRotation = null,
                    offRouteBottomSheetState = NoopNavigationState.None,
                    buttonInfo = IdleNavigationState
                )
            )
    }

    fun resetCard() {
        // This acts only when the sheet is currently Hidden. It then resets the card to None and
        // cancels the manager's job.
        if (uiState.value.offRouteBottomSheetState == NoopNavigationState.Hidden) {
            cardState.update { NoopNavigationState.None }
            (analyticsDispatcher.manager as NavigationManager).cancelJob()
        }
    }

    private suspend fun trackRouteLoaded(
        routeId: String
    ) {
        val routeDownloadStatus = routeDownloadApi.observeDownload(routeId)
        if (routeDownloadStatus is DoneStatus) {
            val route = routeDownloadStatus.downloadedLorreRen
            analyticsTracker.trackEvent(
                routeTitle=route.title,
                u_2.v(route.difficultyLevel),
                routeAlternativeId=routeId,
                claritySportType=route.sportType.toClaritySportType(),
                averageRating = route.routeReviewsStats?.averageRating
            )
        }
    }

    private suspend fun trackResumedRoute(
        routeId: String
    ) {
        // Nothing is tracked when there is no route session.
        val session = (sessionApi as SessionInteractor).sessionRepository.getRouteSession() ?: return
        val routeDownloadStatus = routeDownloadApi.observeDownload(routeId)
        if (routeDownloadStatus is DoneStatus) {
            analyticsTracker.trackResumption(
                routeAlternativeId=routeId,
                timeToJoinedRoute = session.zoneTime,
                claritySportType=routeDownloadStatus.downloadedLorreRen.sportType.toClaritySportType(),
                difficulty=u_2.v(routeDownloadStatus.downloadedLorreRen.difficultyLevel),
                endTime = session.endTime,
                speed = session.speed
            )
        }
    }

    private suspend fun notifyAudioModeChanged(
        onAudioModeChanged: (DownloadedLorreRen) -> Unit
    ) {
        val session = (sessionApi as SessionInteractor).sessionRepository.getRouteSession() ?: return
        // Returns silently when there is no route session or the session carries no routeId.
        val routeId = session.routeId ?: return
        val routeDownloadStatus = routeDownloadApi.observeDownload(routeId)
        if (routeDownloadStatus is DoneStatus) {
            onAudioModeChanged(routeDownloadStatus.downloadedLorreRen)
        } else {
            LoggerHolder.logger.log("Could not send on audio mode changed event because download is NOT DONE")
        }
    }
}
