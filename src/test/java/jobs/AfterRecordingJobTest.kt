/*
 * Robolectric tests walk the flow after a recording through GraphDriver. Each test starts a
 * session with SessionStarter, and the end sheet's stop is followed by SessionStopper on a worker,
 * as the tracker service does. The tests then check three things: the unique work WorkManager
 * queued for the draft and for the completed creation, the local row read through the sync
 * manager's DAO, and what the backend receives. The backend is either the seed backend's port or a
 * loopback HttpServer. runWorker builds each upload worker through the app's own factory and calls
 * doWork directly, so a test gets its Result without WorkManager's scheduling. WorkManager is
 * shared by the whole process, so close cancels and prunes its work after every test before the
 * drivers close and the user signs out.
 */
package jobs

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import org.robolectric.RuntimeEnvironment
import android.provider.DocumentsContract
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.cache.store.SessionStarter
import app.cache.store.SessionSnapshotJob
import app.tracking.input.CreateRecordInput
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import app.cache.store.SessionStopper
import app.completion.sync.CreationInput
import app.di2.AppComponentImpl
import app.tracking.input.SportSessionType
import app.tracking.input.StartSessionInput
import com.google.common.util.concurrent.Futures
import com.torrodex.quechuafinder.R
import java.net.ServerSocket
import java.net.URL
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solrizo.SportType
import solrizo.SyncState

/**
 * After a recording, stop on the end sheet ends it and queues its draft's upload; the
 * completion sheet takes a title, a description, a sport (its sport sheet) and photos; sending it
 * queues the completed creation's upload and thanks; the two workers post the draft and the
 * creation to the backend.
 */
@RunWith(RobolectricTestRunner::class)
class AfterRecordingJobTest {

    @After
    fun close() {
        // The uploads queued here leave the process-wide WorkManager (later tests count theirs).
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // Each .result.get() blocks until the operation is applied. Cancelling first lets the
        // prune drop those now-finished records too, so a later test's getWorkInfosForUniqueWork
        // list starts empty.
        work.cancelAllWork().result.get()
        work.pruneWork().result.get()
        GraphDriver.closeAll()
        signOut()
    }

    @Test
    fun stopCompleteAndSendARecordedRoute() {
        Robolectric.setupContentProvider(Photos::class.java, "jobs.photos")
        val photo = Uri.parse("content://jobs.photos/document/1")
        // The resolver hands back this stream for the photo Uri in place of the file descriptor
        // Photos.openFile refuses. Each call encodes a fresh 8×8 ARGB bitmap as JPEG at quality
        // 90, so every read starts from the first byte.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(photo) {
            ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray().inputStream()
        }
        val driver = GraphDriver()
        // The port returned here is the one the test later uses to list the user's creations
        // straight from the backend.
        val port = driver.useSeedBackend()
        signIn()
        notificationAskAnswered()
        driver.online()
        // Starts an OTHER recording inside runBlocking; the session id it returns names the
        // draft's unique work checked below.
        val sessionId = runBlocking { SessionStarter(driver.sessions, StartSessionInput(SportSessionType("OTHER")))() }
        // Home is opened before tracking, so it sits below the recording screens in the back
        // stack, which the end of the test checks.
        driver.go("/create/home")
        driver.go("/create/tracking?restartSessionId=")

        // Stop opens the end sheet, and that sheet's stop button ends the recording there.
        driver.click(driver.string(R.string.navb_tracking_stop))
        driver.click(driver.string(R.string.contribution_tracking_bottom_sheet_end_button_stop))
        driver.onWorker { SessionStopper(driver.sessions, sessionId)() } // what the tracker service does once stopped
        driver.until("completion sheet") { driver.route == "/create/completion/{completionId}" }
        // The completion id is the completion route's navigation argument, read as a string and
        // parsed to a Long; it keys the local row and the completed upload's unique work.
        val completionId = driver.nav.currentBackStackEntry!!.arguments!!.getString("completionId")!!.toLong()
        // The end sheet's stop queues exactly one draft upload under a unique work name keyed by
        // the session id; the keep test checks that the same name stays empty.
        val drafts = WorkManager.getInstance(driver.activity).getWorkInfosForUniqueWork("decathlon-outdoor-send-creation-draft-$sessionId").get()
        assertEquals(1, drafts.size)

        // Nothing typed yet: the form says what is missing and can't be sent.
        driver.until("the missing title") { driver.laidOutTexts().contains(driver.string(R.string.rec_completion_title_error)) }
        // Fields are addressed by index: 0 is the title and 1 the description.
        driver.typeInField(0, "Around the lake at dawn")
        // The 75-character sentence repeated three times gives a 225-character description, which
        // the saved row must keep whole, as checked after sending.
        val description = "A quiet loop along the shore, then up through the pines to the old chapel; ".repeat(3)
        driver.typeInField(1, description)
        // The recording's sport comes first; the sport sheet changes it.
        driver.clickOn("OTHER")
        driver.until("sport sheet") { driver.route == "/create/completion/{completionId}/sport" }
        driver.clickOn("HIKING")
        driver.until("back on the completion with the sport") {
            driver.route == "/create/completion/{completionId}" && driver.laidOutTexts().any { it == "HIKING" }
        }

        driver.clickOn(driver.string(R.string.rec_completion_add_photos))
        // The add-photos click starts the picker for a result, and Robolectric records that intent
        // so the test can answer it.
        val picker = shadowOf(driver.activity).nextStartedActivityForResult
        // The picker covers the app while the user picks; the sheet reads its creation again once back.
        driver.controller.pause().stop()
        driver.idle()
        // Answers the picker's own intent with RESULT_OK and the photo Uri as the result data.
        shadowOf(driver.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        // Reads the row for completionId off the main thread until it lists a photo; takeIf gives
        // null while the photo list is empty, and waitFor keeps polling on null.
        driver.waitFor { driver.onWorker { AppComponentImpl.provideSyncManager(driver.component).solriZoDao.getById(completionId) }!!.photos.takeIf { it.isNotEmpty() } }
        driver.controller.restart().resume()
        // The photo counter string, formatted with the arguments 1 and 6, must be laid out once
        // the single photo is attached.
        driver.until("the photo") { driver.laidOutTexts().contains(driver.string(R.string.rec_completion_photos, 1, 6)) }

        // Submitting leads to the thanks route; the row is read only after that, so it reflects
        // the submission.
        driver.clickOn(driver.string(R.string.rec_completion_submit))
        driver.until("thanks sheet") { driver.route == "/create/thanks" }
        val repository = AppComponentImpl.provideSyncManager(driver.component)
        val row = driver.onWorker { repository.solriZoDao.getById(completionId) }!!
        // The submitted row is in SYNCHRONISATION, holds the sport picked on the sheet rather than
        // the recording's OTHER, and keeps the title and the full 225-character description as
        // typed.
        assertEquals(SyncState.SYNCHRONISATION, row.solriZoEntity.state)
        assertEquals(SportType.HIKING, row.solriZoEntity.sportType)
        assertEquals("Around the lake at dawn", row.solriZoEntity.title)
        assertEquals(description, row.solriZoEntity.description)
        // The completed upload is queued under its own unique work name, keyed by the completion
        // id rather than the session id.
        val completed = WorkManager.getInstance(driver.activity).getWorkInfosForUniqueWork("sampleapp-send-creation-completed-$completionId").get()
        assertEquals(1, completed.size)

        // The two uploads, as WorkManager runs them once online.
        val listed = { JSONObject(URL("http://127.0.0.1:$port/api/v1/local/user/me/creations").readText()).getJSONArray("creations") }
        // Runs the draft worker directly, with the session id under the draft worker's input key,
        // rather than waiting for WorkManager to start it.
        assertEquals(ListenableWorker.Result.success(), runWorker(driver, "SendSolriZoDraftWorker", "session_id_param_name", sessionId))
        // The draft holds the recording (its sport), to complete.
        val draft = listed().getJSONObject(0)
        // Before completion the server holds the draft in TO_COMPLETE with the recording's sport,
        // OTHER.
        assertEquals(listOf("TO_COMPLETE", "OTHER"), listOf(draft.getString("creation_state"), draft.getString("sport_type")))
        assertEquals(ListenableWorker.Result.success(), runWorker(driver, "SendSolriZoCompletedWorker", "completion_id_param_name", completionId))
        // The completed creation replaces it with the form's title, sport and photo, in moderation.
        val creation = listed().also { assertEquals(1, it.length()) }.getJSONObject(0)
        assertEquals(listOf("IN_MODERATION", "HIKING", "Around the lake at dawn"),
            listOf(creation.getString("creation_state"), creation.getString("sport_type"), creation.getString("title")))
        // The photo is fetched from the image_url the server returns. It must begin with the JPEG
        // start-of-image bytes FF D8, which is what the provider's stream encoded.
        val jpeg = URL(creation.getString("image_url")).readBytes()
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), jpeg.take(2))

        driver.clickOn(driver.string(R.string.contribution_sended_bottom_sheet_button))
        // Back on the creations list (the create tab may ask for notifications over it).
        driver.until("creations list") { driver.nav.currentBackStack.value.none { it.destination.route == "/create/thanks" } }
        val routes = driver.nav.currentBackStack.value.map { it.destination.route }
        assertTrue(routes.toString(), routes.contains("/create/home"))
        // Neither a tracking nor a completion route remains, so the whole recording flow was
        // popped. orEmpty treats a null route as empty, and routes.toString() is the failure
        // message.
        assertTrue(routes.toString(), routes.none { it.orEmpty().startsWith("/create/tracking") || it.orEmpty().startsWith("/create/completion") })
        // Once the server's creation is listed, the local completion sent gives way to it.
        driver.until("the creation listed in moderation") {
            driver.laidOutTexts().let { it.contains("Around the lake at dawn") && it.contains(driver.string(R.string.s5_creation_status_in_moderation)) &&
                !it.contains(driver.string(R.string.s5_creation_status_sending)) }
        }
    }

    /**
     * With no backend or sign-in set up, cancelling on the end sheet must only close the sheet and
     * queue no upload.
     */
    @Test
    fun keepingTheRecordingClosesTheEndSheetOnly() {
        val driver = GraphDriver()
        val sessionId = runBlocking { SessionStarter(driver.sessions, StartSessionInput(SportSessionType("OTHER")))() }
        driver.go("/create/home")
        driver.go("/create/tracking?restartSessionId=")
        driver.click(driver.string(R.string.navb_tracking_stop))
        // Stop opens the end sheet on its own route, which carries the session id argument.
        assertEquals("/create/tracking/end?sessionId={sessionId}", driver.route)

        driver.click(driver.string(R.string.contribution_tracking_bottom_sheet_end_button_cancel))
        driver.until("end sheet closed") { driver.route == "/create/tracking?restartSessionId={restartSessionId}" }
        // The draft's unique work list is empty, so cancelling queued nothing for this session.
        val drafts = WorkManager.getInstance(driver.activity).getWorkInfosForUniqueWork("decathlon-outdoor-send-creation-draft-$sessionId").get()
        assertTrue(drafts.isEmpty())
    }

    @Test
    fun aFailedUploadIsListedToSendAgain() {
        val driver = GraphDriver()
        val port = driver.useSeedBackend()
        signIn()
        notificationAskAnswered()
        driver.online()
        // A recording completed (what the completion sheet saves), then its upload with the backend out of reach.
        val sessionId = runBlocking { SessionStarter(driver.sessions, StartSessionInput(SportSessionType("HIKING")))() }
        driver.onWorker { SessionStopper(driver.sessions, sessionId)() }
        val repository = AppComponentImpl.provideSyncManager(driver.component)
        // saveCompletion creates the local completion for the stopped session; getOrThrow fails
        // the test if the Result is a failure.
        val completionId = driver.onWorker { repository.saveCompletion(sessionId).getOrThrow() }
        // Saves a title and a 168-character description ("A quiet loop. " is 14 characters,
        // repeated 12 times) on the completion.
        driver.onWorker { repository.saveUpdates(CreationInput(completionId, null, "Around the lake at dawn", "A quiet loop. ".repeat(12), null)) }
        // ServerSocket(0) takes a free port, and use closes the socket at once. The backend then
        // points at a port with nothing listening, so the upload's connection fails.
        driver.useBackend(ServerSocket(0).use { it.localPort })
        // On that failure the completed worker returns retry, not failure, and the local row is
        // left in RETRY.
        assertEquals(ListenableWorker.Result.retry(), runWorker(driver, "SendSolriZoCompletedWorker", "completion_id_param_name", completionId))
        assertEquals(SyncState.RETRY, driver.onWorker { repository.solriZoDao.getById(completionId) }!!.solriZoEntity.state)

        // Listed as not sent; a click opens its completion sheet to send it again.
        driver.useBackend(port)
        driver.go("/create/home")
        driver.until("not sent") { driver.laidOutTexts().contains(driver.string(R.string.s5_creation_status_retry)) }
        // Clicking the saved title opens the completion sheet, and the route's argument must be
        // the same completion id.
        driver.clickOn("Around the lake at dawn")
        driver.until("completion sheet") { driver.route == "/create/completion/{completionId}" }
        assertEquals(completionId, driver.nav.currentBackStackEntry!!.arguments!!.getString("completionId")!!.toLong())
    }

    @Test
    fun aServerDraftListedLeavesTheStopToItsCompletion() {
        val driver = GraphDriver()
        val port = driver.useSeedBackend()
        // A draft on the server, which the creations list keeps as a local completion.
        val post = URL("http://127.0.0.1:$port/api/v1/local/user/me/creations/draft").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("""{"creation_start":"2024-05-01T08:00:00Z","sport_type":"CYCLING","total_duration":"PT1H","distance_in_meters":3000}""".encodeToByteArray()) }
        assertTrue(post.responseCode < 300)
        signIn()
        notificationAskAnswered()
        driver.online()
        driver.go("/create/home")
        val repository = AppComponentImpl.provideSyncManager(driver.component)
        // Waits, reading off the main thread, until the row with id 1 exists; that is the server
        // draft the creations list keeps locally.
        driver.waitFor { driver.onWorker { repository.solriZoDao.getById(1) } }
        // A recording with zero fixes is then stopped on the end sheet. The completion it opens
        // must belong to this session, not to the server draft's row.
        val sessionId = stopOnTheEndSheet(driver, recording(driver, 0))
        val completionId = driver.nav.currentBackStackEntry!!.arguments!!.getString("completionId")!!.toLong()
        assertEquals(sessionId, driver.onWorker { repository.solriZoDao.getById(completionId) }!!.solriZoEntity.sessionId)
    }

    @Test
    fun theCompletedCreationIsSentWithItsRecording() {
        val driver = GraphDriver()
        driver.useSeedBackend()
        signIn()
        notificationAskAnswered()
        driver.online()
        // Three fixes a second apart give the recording a track, an end time and a non-zero
        // duration, which the posted body is checked for.
        stopOnTheEndSheet(driver, recording(driver, 3))
        val completionId = driver.nav.currentBackStackEntry!!.arguments!!.getString("completionId")!!.toLong()
        val repository = AppComponentImpl.provideSyncManager(driver.component)
        driver.onWorker { repository.saveUpdates(CreationInput(completionId, null, "Around the lake at dawn", "A quiet loop. ".repeat(12), null)) }
        // The post as the backend gets it.
        val posted = LinkedBlockingQueue<String>()
        // Port 0 on the loopback address lets the system pick a free port, and a backlog of 0
        // takes the system default.
        val backend = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") {
                // Only bodies posted to the path ending in /user/me/creation are queued. Every
                // request gets a 200 with no body (length -1) and is closed.
                if (it.requestURI.path.endsWith("/user/me/creation")) posted.add(it.requestBody.readBytes().decodeToString())
                it.sendResponseHeaders(200, -1)
                it.close()
            }
            start()
        }
        driver.useBackend(backend.address.port)
        // The worker posts to this server, and the server is stopped only after doWork has
        // returned.
        assertEquals(ListenableWorker.Result.success(), runWorker(driver, "SendSolriZoCompletedWorker", "completion_id_param_name", completionId))
        backend.stop(0)
        // single() requires exactly one post to the creation path.
        val creation = JSONObject(posted.single())
        // The body carries all 3 fixes as user_track, a non-null creation_end and a total_duration
        // other than P0D, the ISO 8601 zero duration.
        assertEquals(3, creation.getJSONArray("user_track").length())
        assertFalse(creation.isNull("creation_end"))
        assertNotEquals("P0D", creation.getString("total_duration"))
    }

    /** Stops the recording [sessionId] on the end sheet, which the tracker service then ends; the completion sheet opens. */
    private fun stopOnTheEndSheet(driver: GraphDriver, sessionId: Long): Long {
        driver.go("/create/home")
        driver.go("/create/tracking?restartSessionId=")
        driver.click(driver.string(R.string.navb_tracking_stop))
        driver.click(driver.string(R.string.contribution_tracking_bottom_sheet_end_button_stop))
        // Ends the given session off the main thread after the end sheet's stop; the id returned
        // is the one passed in.
        driver.onWorker { SessionStopper(driver.sessions, sessionId)() }
        driver.until("completion sheet") { driver.route == "/create/completion/{completionId}" }
        return sessionId
    }

    /**
     * Builds hand-made WorkerParameters: a random id, input data with id under key, no tags, run
     * attempt 0 and generation 0. It also supplies one single-thread executor for both background
     * and task execution, the app's factory, and progress and foreground updaters that complete at
     * once with null.
     */
    private fun runWorker(driver: GraphDriver, name: String, key: String, id: Long): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val factory = (driver.activity.application as Configuration.Provider).workManagerConfiguration.workerFactory
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf(key to id), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> Futures.immediateFuture(null) },
            { _, _, _ -> Futures.immediateFuture(null) },
        )
        // The factory is asked for the worker class by its simple name under a fixed package; both
        // workers in this file are created this way.
        val worker = factory.createWorker(driver.activity, "com.torrodex.outdoor.create.data.worker.$name", params)
        // doWork is called directly through onWorker, so the Result comes back without
        // WorkManager's constraints or scheduling; the cast expects a CoroutineWorker.
        return driver.onWorker { (worker as androidx.work.CoroutineWorker).doWork() }
    }

    /** The photo picker's document: one JPEG. */
    class Photos : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers any query with one row holding only the document id, the Uri's last segment ("1"
         * for the test's photo).
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        // No file descriptor (Robolectric's decoder can't read one here): the decoder falls back to
        // the document's stream (registered with the resolver in the test).
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = throw FileNotFoundException(uri.toString())
        /**
         * Gives the JPEG type for any Uri, so the picked document is read as an image.
         */
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Writes are not served: insert gives null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}

/** A recording of [fixes] device fixes a second apart, walking north, as the tracker stores them; gives its session id. */
internal fun recording(driver: GraphDriver, fixes: Int): Long {
    val sessionId = runBlocking { SessionStarter(driver.sessions, StartSessionInput(SportSessionType("HIKING")))() }
    for (n in 0 until fixes) {
        // Sleeps a full second before each fix, so consecutive fix timestamps differ by at least a
        // second; 3 fixes take about 3 s.
        Thread.sleep(1000)
        // Each fix adds 0.00009 degrees of latitude, about 10 m north: fix 0 is at 45.0, fix 2 at
        // 45.00018.
        val latitude = 45.0 + n * 0.00009
        // Each snapshot is stored on a worker with the current wall-clock time as its last
        // argument, as the tracker records it.
        driver.onWorker { SessionSnapshotJob(CreateRecordInput(sessionId, latitude, 6.0, latitude, 6.0, 1f, 300, 5f, System.currentTimeMillis()), driver.sessions)() }
    }
    return sessionId
}
