/*
 * Starts navigation for the route whose id comes in the intent's "routeId" string extra.
 */
package app.navigation10

import android.content.Intent
import com.torrodex.outdoor.navigation.data.service.NavigationService
import timber.log.Timber

class StartRouteJob(private val service: NavigationService, private val intent: Intent) {

    suspend fun run() {
        Timber.tag("NavigationService")
        Timber.d("try get Json")
        // If the extras or the routeId are missing, error() throws IllegalStateException before
        // navigation starts.
        val routeId = intent.extras?.getString("routeId")
            ?: error("RouteId cannot be null")

        NavigationService.Companion.startNavigation(service, routeId)
    }
}
