package com.torrodex.outdoor.navigation.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import clarity.toClaritySportType
import clarity.toClarityDifficulty
import app.route.download2.DoneStatus
import app.navigation.graph.RouteIdWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import download2.getDownloadStatus
import app.session4.SessionInteractor
import app.cache.store.SessionStopper
import app.navigation.RepositoryBundle
import app.navigation.summary.NavigationRefreshAction
import app.prompt.AnalyticsTracker
import app.prompt.EndPromptType
import download2.DownloadRepositoryImpl
import domain.StateHolderField
import app.tagging.TaggingPlanDispatcher

/**
 * Shared [ViewModel] of the navigation flow.
 *
 * Holds the route arguments read from the [SavedStateHandle], the session and route
 * download APIs, and reports the end prompt once the navigation is over.
 */
internal class NavigationSharedViewModel(
    savedStateHandle: SavedStateHandle,
    internal val sessionApi: StateHolderField,
    internal val repositoryBundle: RepositoryBundle,
    internal val routeDownloadApi: DownloadRepositoryImpl,
    analyticsTracker: TaggingPlanDispatcher
) : ViewModel() {

    internal val analyticsTracker: AnalyticsTracker = analyticsTracker

    /**
     * Lazy, so the RouteIdWrapper is built from the saved state only on first access, then reused.
     */
    private val routeIdLazy: Lazy<RouteIdWrapper> =
        lazy { RouteIdWrapper(savedStateHandle.get<String>("routeId")) }

    internal fun getRouteIdWrapper(): RouteIdWrapper {
        return routeIdLazy.value
    }

    /** Session id to restart, read from the saved state; null when absent or blank. */
    internal val restartSessionId: Long? = savedStateHandle.get<String>("restartSessionId")
        ?.takeIf { it.isNotBlank() }
        ?.toLong()

    internal var pendingSessionId: Long? = null

    /**
     * Two independent coroutines: pendingSessionId may be set before or after endSession
     * completes, so neither step can rely on the other.
     */
    fun startSync(endPromptType: EndPromptType) {
        viewModelScope.launch {
            // The elapsed time covers endSession only. For example, a start of 1000 and an end of
            // 1350 report 350 ms.
            val startTime = System.currentTimeMillis()
            sessionApi.endSession()
            reportEndPrompt(endPromptType, System.currentTimeMillis() - startTime)
        }
        viewModelScope.launch {
            pendingSessionId = sessionApi.getLastSessionId()
            // Stops the navigation service, then has SaveActivityWorker save the ended session
            // (NavigationRefreshAction launches StopNavigationAndSaveActivity).
            @Suppress("UNCHECKED_CAST")
            (NavigationRefreshAction(this@NavigationSharedViewModel, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    private suspend fun reportEndPrompt(
        endPromptType: EndPromptType,
        timeToSeeNavigationResult: Long
    ) {
        val routeId = getRouteIdWrapper().routeId

        val routeDownloadStatus = routeDownloadApi.getDownloadStatus(routeId)
        // The end prompt is reported only for a fully downloaded route. Any other status sends
        // nothing.
        if (routeDownloadStatus is DoneStatus) {
            val route = routeDownloadStatus.downloadedLorreRen
            analyticsTracker.trackEndPrompt(
                routeId,
                timeToSeeNavigationResult,
                route.title,
                route.sportType.toClaritySportType(),
                route.difficultyLevel.toClarityDifficulty(),
                endPromptType
            )
        }
    }

}

/** Stops the session under way (the latest one, while it has no STOP event); none: nothing to stop. */
private suspend fun StateHolderField.endSession() {
    val sessions = (this as SessionInteractor).sessionRepository
    val current = sessions.sessionDao.getLatestSession()?.takeIf { it.isActive() } ?: return
    // On the repository's dispatcher, as the tracker's stop: the session database takes no main-thread writes.
    withContext(sessions.scope) { SessionStopper(sessions, current.sessionEntity.id)() }
}

/** Id of the latest navigation session, ended or not; null when none was ever recorded. */
private suspend fun StateHolderField.getLastSessionId(): Long? =
    (this as SessionInteractor).sessionRepository.sessionDao.getLatestSession()?.sessionEntity?.id
