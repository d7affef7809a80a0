/*
 * Holds the collaborators for one navigation: the session, route download storage, analytics,
 * error reporting and a coroutine scope for background work. When the user goes off route,
 * trackSession looks up the current session's downloaded route, maps its sport type and difficulty
 * to the guidance enums and sends them to the tracker. Route loading first runs a cache job, then
 * opens the file, reads it as text, validates it and, on any failure, reports the error and
 * deletes the download. The job field holds the spoken off-route warning that NavigationTracker
 * launches, and cancelJob stops it.
 */
package app.navigation8

import android.content.Context
import android.media.AudioManager
import app.prompt.AnalyticsTracker as NavigationAnalytics
import guidance.SportType as ActivityType
import guidance.Difficulty
import app.tagging.TaggingPlanDispatcher as AnalyticsService
import reporting.ReporterRegistry as CrashReporter
import app.download2.RouteDownloadException as ReportedError
import reporting.ReporterRegistry as ErrorReporter
import app.navigation.session.SessionSource as NavigationApi
import app.route.download.RouteDownloadSource as RouteDownloadCacheApi
import app.route.download.RouteCacheJob
import app.route.download.RouteDownloadRepository
import app.route.error.InvalidRouteFileException
import lorreren.LorreRenDownloadEntity as DownloadedRoute
import lorreren.SportType as RouteActivity
import lorreren.DifficultyLevel as RouteDifficulty
import app.route.validation.isValidRouteFile
import domain.StateHolderField as SessionApi
import app.session4.SessionInteractor
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

internal class NavigationManager(
    val context: Context,
    val navigationApi: NavigationApi,
    val sessionApi: SessionApi,
    tracker: AnalyticsService,
    val routeDownloadApi: RouteDownloadRepository,
    val routeDownloadCacheApi: RouteDownloadCacheApi,
    errorReporter: CrashReporter,
    val audioManager: AudioManager,
    dispatcher: CoroutineDispatcher,
) {

    /**
     * Exposed so NavigationTracker can flush it when the session completes.
     */
    val tracker: NavigationAnalytics = tracker

    val errorReporter: ErrorReporter = errorReporter

    /**
     * The SupervisorJob means a failing child coroutine does not cancel the scope or its other
     * children.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Holds the current off-route announcement loop; cancelJob cancels it and resets it to null.
     */
    var job: Job? = null

    internal suspend fun trackSession() {
        // The cast requires sessionApi to be a SessionInteractor. With no current session nothing
        // is tracked.
        val session = (sessionApi as SessionInteractor).sessionRepository.getCurrentSession() ?: return

        // If any link of the safe-call chain is null, route is null, the is-check below fails and
        // no event is sent.
        val route = routeDownloadApi.getRoute(session.routeId)?.lorreRenDownloadEntity?.lorreRenDownloadEntity

        if (route is DownloadedRoute) {
            val routeId = route.routeId

            // As an expression over an enum this when must be exhaustive, so a new RouteActivity
            // constant will not compile until it is mapped here.
            val activityType = when (route.sportType) {
                RouteActivity.HIKING -> ActivityType.HIKING
                RouteActivity.CYCLING -> ActivityType.CYCLING
                RouteActivity.HYBRID_BIKE -> ActivityType.HYBRID_BIKE
                RouteActivity.MOUNTAIN_BIKE -> ActivityType.MOUNTAIN_BIKE
                RouteActivity.ROAD_BIKE -> ActivityType.ROAD_BIKE
                RouteActivity.GRAVEL -> ActivityType.GRAVEL
                RouteActivity.SNOWSHOEING -> ActivityType.SNOWSHOEING
                RouteActivity.SKI_TOURING -> ActivityType.SKI_TOURING
                RouteActivity.OTHER -> ActivityType.OTHER
            }

            val details = route

            val difficulty = when (details.difficultyLevel) {
                RouteDifficulty.EASY -> Difficulty.EASY
                RouteDifficulty.MEDIUM -> Difficulty.MEDIUM
                RouteDifficulty.HARD -> Difficulty.HARD
                RouteDifficulty.OTHER -> Difficulty.OTHER
            }

            tracker.trackEvent(
                details.title,
                difficulty,
                routeId,
                activityType,
                details.length.toDouble()
            )
        }
    }

    /**
     * mapCatching passes an earlier failure through unchanged and turns the thrown
     * InvalidRouteFileException into a failure.
     */
    private fun validateRouteFile(result: Result<String>): Result<String> =
        result.mapCatching { content ->
            if (!isValidRouteFile(content)) {
                throw InvalidRouteFileException()
            }
            content
        }

    /**
     * use closes the reader, and with it the stream, even when readText throws; the exception
     * becomes a failed Result.
     */
    private fun readRouteFile(result: Result<InputStream>): Result<String> =
        result.mapCatching { stream -> stream.bufferedReader().use { it.readText() } }

    /**
     * Runs the same pipeline as loadRoute, so a check alone also reports and deletes a route whose
     * file fails validation, and then returns false.
     */
    suspend fun isRouteAvailable(routeId: String): Boolean {
        val file = openRoute(routeId)
        val result = handleRouteResult(validateRouteFile(readRouteFile(file)), routeId)
        return result.map { true }.getOrDefault(false)
    }

    suspend fun loadRoute(routeId: String): Result<String> {
        val file = openRoute(routeId)
        return handleRouteResult(validateRouteFile(readRouteFile(file)), routeId)
    }

    // Reports a failed route and removes its download
    private suspend fun handleRouteResult(result: Result<String>, routeId: String): Result<String> {
        val error = result.exceptionOrNull()
        if (error != null) {
            errorReporter.report(ReportedError(1, routeId, error))
            routeDownloadApi.deleteRoute(routeId)
        }
        // A failure is returned unchanged, so callers still see the original exception.
        return result
    }

    private suspend fun openRoute(routeId: String): Result<InputStream> {
        val cache = routeDownloadCacheApi as RouteDownloadRepository
        // Suspends until the cache job has finished on the cache's dispatcher, so the file is
        // opened only afterwards.
        withContext(cache.dispatcher, RouteCacheJob(cache, routeId))
        return routeDownloadApi.openRouteFile(routeId)
    }

    fun cancelJob() {
        // Clearing the reference makes a repeated call a no-op.
        job?.cancel()
        job = null
    }
}
