/*
 * Starts navigation for a route by launching a foreground navigation service, unless that service
 * is already running or the repository reports the route as unavailable. Each outcome comes back
 * as a Result, so callers never see these cases as thrown exceptions.
 */
package app.navigation

import android.app.ActivityManager
import android.content.Intent
import androidx.core.content.ContextCompat
import com.torrodex.outdoor.navigation.data.service.NavigationService
import errors.NavigationAlreadyRunningException
import errors.RouteUnavailableException
import app.navigation8.NavigationManager as NavigationRepository
import timber.log.Timber

internal class NavigationStarter(private val repository: NavigationRepository) {
    suspend fun startNavigation(routeId: String): Result<Unit> {
        val activityManager =
            ContextCompat.getSystemService(repository.context, ActivityManager::class.java)
        // The service is matched by class name. If the ActivityManager or its list is null, the
        // comparison with true yields false, so the service counts as not running.
        val isServiceRunning =
            activityManager?.getRunningServices(Int.MAX_VALUE)?.any {
                it.service.className == NavigationService::class.java.name
            } == true
        // The running check comes first, so route availability is only queried when no navigation
        // service is active.
        return if (isServiceRunning) {
            Result.failure(NavigationAlreadyRunningException("Navigation is already running"))
        } else if (repository.isRouteAvailable(routeId)) {
            val context = repository.context
            Timber.tag("NavigationService").d("start")
            ContextCompat.startForegroundService(
                context,
                Intent(context, NavigationService::class.java).putExtra("routeId", routeId)
            )
            Result.success(Unit)
        } else {
            Result.failure(RouteUnavailableException())
        }
    }
}
