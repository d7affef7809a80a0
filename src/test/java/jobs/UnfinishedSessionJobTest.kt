package jobs

import app.cache.store.GpxExporter
import app.cache.store.SessionStarter
import app.cache.store.SessionStopper
import app.di2.AppComponentImpl
import app.di2.OutdoorApplicationBase
import app.session4.SessionInteractor
import app.tracking.input.RouteSessionType
import app.tracking.input.SportSessionType
import app.tracking.input.StartSessionInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app started while the tracker still holds an unfinished session opens it again once the
 * splash is done: a recording on the create tab's tracking screen, a route navigation on its
 * navigation; a finished session opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class UnfinishedSessionJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    private val app = RuntimeEnvironment.getApplication()

    /** The tracker's store, read before the activity starts (the DI root lives in the application). */
    private val sessions: GpxExporter
        get() = ((((app as OutdoorApplicationBase).generatedComponent() as AppComponentImpl)
            .navigationStateHolderProvider.get()) as SessionInteractor).sessionRepository

    /** Starts the app as a returning user who answers the consent notice; the splash then ends. */
    private fun startApp(): GraphDriver {
        notificationAskAnswered()
        tutorialSeen()
        val home = GraphDriver()
        home.until("consent notice") { GraphDriver.dialog() != null }
        GraphDriver.answerNotice(agree = true)
        home.until("home") { home.nav.currentBackStack.value.any { it.destination.route == "/explore/home" } }
        return home
    }

    @Test
    fun unfinishedRecordingReopensItsTrackingScreen() {
        val id = runBlocking { SessionStarter(sessions, StartSessionInput(SportSessionType("HIKING")))() }
        val home = startApp()
        home.until("tracking screen") { home.route == "/create/tracking?restartSessionId={restartSessionId}" }
        assertEquals(id.toString(), home.nav.currentBackStackEntry?.arguments?.getString("restartSessionId"))
        // The create tab lies under it.
        assertEquals(true, home.nav.currentBackStack.value.any { it.destination.route == "/create/home" })
    }

    @Test
    fun unfinishedNavigationReopensTheRouteNavigation() {
        val id = runBlocking { SessionStarter(sessions, StartSessionInput(RouteSessionType("r1")))() }
        val home = startApp()
        home.until("navigation") { home.nav.currentBackStack.value.any { it.destination.route == "/navigation/{routeId}?restartSessionId={restartSessionId}" } }
        val entry = home.nav.getBackStackEntry("/navigation/{routeId}?restartSessionId={restartSessionId}")
        assertEquals("r1", entry.arguments?.getString("routeId"))
        assertEquals(id.toString(), entry.arguments?.getString("restartSessionId"))
    }

    @Test
    fun finishedRecordingOpensNothing() {
        // The stop writes the session's end time on the calling thread: not the main one.
        runBlocking(Dispatchers.IO) {
            val id = SessionStarter(sessions, StartSessionInput(SportSessionType("HIKING")))()
            SessionStopper(sessions, id)()
        }
        val home = startApp()
        // The store answers on a worker thread: give it real time too.
        repeat(10) { home.idle(200); Thread.sleep(100) }
        assertEquals("/explore/home", home.route)
    }
}
