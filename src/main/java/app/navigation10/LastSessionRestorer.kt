/*
 * Fetches the last navigation session and restarts navigation on that session's routeId unless its
 * status is FINISHED. A null session logs nothing and starts nothing.
 */
package app.navigation10

import app.activity2.ActivityStatus
import com.torrodex.outdoor.navigation.data.service.NavigationService
import com.torrodex.outdoor.navigation.data.service.getLastSession
import timber.log.Timber

class LastSessionRestorer(private val service: NavigationService) {

    suspend fun run() {
        val currentSession = service.sessionApi.getLastSession()

        currentSession?.let {
            Timber.d("getLastSession ${it.startTime} status ${it.status}")
            // Any status other than FINISHED counts as a session that can be resumed.
            if (it.status != ActivityStatus.FINISHED) {
                NavigationService.Companion.startNavigation(service, it.routeId)
            }
        }
    }
}
