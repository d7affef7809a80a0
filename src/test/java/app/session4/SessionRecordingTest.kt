/*
 * Builds a GpxExporter over an in-memory TrackerDatabase and drives a hiking session through
 * SessionStarter and SessionStopper, each invoked as a function. It then reads the session back
 * with SessionInteractor. The id returned on start is the one used to stop and read it, and an id
 * one past it is expected to find nothing.
 */
package app.session4

import androidx.room.Room
import app.context.ContextHolder
import app.cache.store.GpxExporter
import app.cache.store.SessionStarter
import app.cache.store.SessionStopper
import app.tracking.input.SportSessionType
import app.tracking.input.StartSessionInput
import com.torrodex.outdoor.lib.tracker.impl.db.TrackerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Records a sport session in the tracker database and reads it back through the session API.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionRecordingTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own in-memory
     * database and exporter.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, TrackerDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val exporter = GpxExporter(
        context, Dispatchers.IO, database.eventDao(), database.sessionDao2(), database.sessionDao(), ContextHolder(context),
    )

    @Test
    fun startedAndStoppedSessionIsReadBack() = runBlocking {
        val sessionId = SessionStarter(exporter, StartSessionInput(SportSessionType("HIKING")))()
        SessionStopper(exporter, sessionId)()

        val activity = SessionInteractor(exporter).getSessionById(sessionId)
        assertNotNull(activity)
        assertEquals("HIKING", activity!!.sportType)
        assertNull(SessionInteractor(exporter).getSessionById(sessionId + 1))
    }
}
