package com.torrodex.outdoor.navigation.data.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.lifecycleScope
import app.activity2.RouteActivity
import app.cache.store.GpxExporter
import app.cache.store.SessionStarter
import app.navigation10.LastSessionRestorer
import app.navigation.event.NavigationEvent
import app.navigation8.NavigationStateCollector
import app.navigation8.NavigationTracker
import app.navigation.session.NavigationSession
import app.navigation10.NavigationServiceBase
import app.navigation10.StartRouteJob
import app.navigation8.NavigationManager
import app.session4.SessionInteractor
import app.tracking.input.RouteSessionType
import app.tracking.input.StartSessionInput
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.navigation.base.route.NavigationRoute
import com.torrodex.quechuafinder.R
import domain.StateHolderField
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * The foreground service of a turn-by-turn navigation (started by NavigationStarter with the
 * "routeId" extra). It loads the downloaded route file into the navigation engine, starts the trip
 * session and records it as a navigation session; without a route id it restarts the navigation of
 * the session left unfinished. Stopping the service stops the trip session.
 */
class NavigationService : NavigationServiceBase() {

    /** Set by NavigationServiceBase.onCreate (DI binding 49). */
    internal lateinit var navigationRepository: NavigationManager

    /** Set by NavigationServiceBase.onCreate (DI binding 18, the session store). */
    lateinit var statusReporter: StateHolderField

    /** The recorded sessions (the store behind [statusReporter]), as LastSessionRestorer reads them. */
    val sessionApi: GpxExporter
        get() = (statusReporter as SessionInteractor).sessionRepository

    override fun onCreate() {
        super.onCreate()
        // The manager's collectors follow the trip for as long as the service lives: the
        // announcements and analytics on the trip's events, and the session records of its
        // locations.
        lifecycleScope.launch { NavigationTracker(navigationRepository).collect() }
        lifecycleScope.launch { NavigationStateCollector(navigationRepository).collect() }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        ServiceCompat.startForeground(
            this,
            NOTIFICATION_ID,
            buildNotification(),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION else 0,
        )
        lifecycleScope.launch {
            if (intent?.extras?.getString("routeId") != null) {
                StartRouteJob(this@NavigationService, intent).run()
            } else {
                // Restarted by the system (no intent): the last session, if it is unfinished.
                LastSessionRestorer(this@NavigationService).run()
            }
        }
        return START_STICKY
    }

    override fun onDestroy() {
        Timber.tag("NavigationService").d("destroy")
        val session = navigationRepository.navigationApi as NavigationSession
        session.navigation.stopTripSession()
        session.events.tryEmit(NavigationEvent.STOP_NAVIGATION)
        navigationRepository.cancelJob()
        super.onDestroy()
    }

    private fun buildNotification() = run {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    getString(R.string.navigation_notification_channel_name),
                    NotificationManager.IMPORTANCE_LOW,
                )
            )
        }
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_menu_directions)
            .setContentTitle(getString(R.string.navigation_notification_title))
            .setOngoing(true)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "navigation"
        private const val NOTIFICATION_ID = 4201

        /**
         * Loads the route file of [routeId] into the navigation engine and starts the trip session.
         * A navigation session is recorded unless the one under way is already this route's. A
         * route file that can't be read stops the service.
         */
        @JvmStatic
        suspend fun startNavigation(service: NavigationService, routeId: String) {
            val manager = service.navigationRepository
            val content = manager.loadRoute(routeId).getOrElse {
                Timber.tag("NavigationService").e(it, "route file of %s unreadable", routeId)
                service.stopSelf()
                return
            }
            // The file holds a directions answer ("routes") or a single route.
            val routes = if (JSONObject(content).has("routes")) {
                DirectionsResponse.fromJson(content).routes()
            } else {
                listOf(DirectionsRoute.fromJson(content))
            }
            val session = manager.navigationApi as NavigationSession
            session.navigation.setNavigationRoutes(NavigationRoute.create(routes))
            session.navigation.startTripSession()
            val sessions = (service.statusReporter as SessionInteractor).sessionRepository
            if (sessions.getRouteSession()?.routeId != routeId) {
                SessionStarter(sessions, StartSessionInput(RouteSessionType(routeId)))()
            }
        }
    }
}

/** The latest recorded session, finished or not; null when none was recorded. */
suspend fun GpxExporter.getLastSession(): RouteActivity? = getSessionSummary()
