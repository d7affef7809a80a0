package jobs

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import org.robolectric.Robolectric
import androidx.lifecycle.ViewModelProvider
import app.cache.store.SessionStopper
import app.navigation.screens.ShowCreations
import backend.LocalBackend
import com.torrodex.outdoor.create.ui.home.CreationsViewModel
import creation.CreationUiModel
import com.torrodex.quechuafinder.R
import java.io.File
import java.time.Instant
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Signed in, the create tab lists the user's creations from the backend; a click on a draft
 * opens its completion sheet, a click on a creation in moderation opens the moderation dialog, a
 * long click exports the creation's recording as a GPX file into the downloads and says so.
 */
@RunWith(RobolectricTestRunner::class)
class CreationExportJobTest {

    private val backend = LocalBackend()

    @After
    fun close() {
        GraphDriver.closeAll()
        signOut()
        backend.stop()
    }

    /**
     * The creations list, signed in, with one creation posted to the backend's [path] (a completed one: in moderation);
     * with [fixes], the creation of a recording of as many fixes made here.
     */
    private fun creationsList(
        path: String = "creation",
        title: String = "Around the lake",
        fixes: Int = 0,
    ): GraphDriver {
        val driver = GraphDriver()
        val start = if (fixes == 0) "2024-05-01T08:00:00Z" else recording(driver, fixes).let { id ->
            driver.onWorker { SessionStopper(driver.sessions, id)() }
            Instant.ofEpochMilli(driver.onWorker { driver.sessions.sessionDao.getSessionById(id) }!!.sessionEntity.startTime).toString()
        }
        val port = backend.start(0, File("stubs/backend/seed.json"))
        driver.useBackend(port)
        val post = URL("http://127.0.0.1:$port/api/v1/local/user/me/$path").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use {
            it.write("""{"creation_start":"$start","title":"Around the lake","sport_type":"HIKING",
                "total_duration":"PT1H","distance_in_meters":3000}""".encodeToByteArray())
        }
        assertTrue(post.responseCode < 300)
        signIn()
        // Else the create tab's one-time notification ask covers the list.
        notificationAskAnswered()
        driver.online()
        driver.go("/create/home")
        driver.until("the creation") { driver.laidOutTexts().contains(title) }
        return driver
    }

    @Test
    fun aDraftOpensItsCompletionSheet() {
        // A draft has no title yet; the list keeps it as a local completion to complete.
        val driver = creationsList(path = "creations/draft", title = untitled())
        // The server's draft is listed first, then again once it is kept locally (its completion id).
        val home = driver.nav.currentBackStack.value.last { it.destination.route == "/create/home" }
        val viewModel = ViewModelProvider(home)[CreationsViewModel::class.java]
        driver.until("draft kept locally") {
            (viewModel.uiState.value as? ShowCreations)?.creations.orEmpty().any { (it as CreationUiModel).completionId != null }
        }
        // One more frame, so the list's click reads the kept draft and not the server's one.
        driver.idle()
        driver.clickOn(untitled())
        driver.until("completion sheet") { driver.route == "/create/completion/{completionId}" }
        assertTrue(driver.nav.currentBackStackEntry!!.arguments!!.getString("completionId")!!.toLong() > 0)
    }

    @Test
    fun theCreateButtonAsksForTheLocationThenOpensTheRecording() {
        val driver = creationsList()
        // No location permission: the permission catch-up sheet opens.
        driver.clickOn(driver.string(R.string.s5_creations_create_button))
        driver.until("permission sheet") { driver.route == "/explore/permission-catchup" }
        driver.nav.popBackStack()
        driver.idle()

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        driver.clickOn(driver.string(R.string.s5_creations_create_button))
        driver.until("recording screen") { driver.route == "/create/tracking?restartSessionId={restartSessionId}" }
    }

    private fun untitled() = RuntimeEnvironment.getApplication().getString(R.string.s5_creation_default_title)

    @Test
    fun aCreationInModerationOpensTheModerationDialog() {
        val driver = creationsList()
        assertTrue(driver.laidOutTexts().contains(driver.string(R.string.s5_creation_status_in_moderation)))

        driver.clickOn("Around the lake")
        driver.until("moderation dialog") { driver.route == "/create/moderation" }
        // The remote config holds no delay: the dialog tells the default 7 days.
        driver.until("moderation text") { driver.laidOutTexts().contains(driver.string(R.string.contribution_popup_moderation_text, 7L)) }

        driver.clickOn(driver.string(R.string.contribution_popup_moderation_button2))
        driver.until("creations list") { driver.route == "/create/home" }
    }

    @Test
    fun aLongClickExportsTheCreationAsGpx() {
        val driver = creationsList(fixes = 3)
        Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)
        val file = ByteArrayOutputStream()
        shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            .registerOutputStream(Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1"), file)
        driver.longClickOn("Around the lake")
        driver.until("GPX message") { driver.laidOutTexts().contains(driver.string(R.string.gpx_download_message)) }

        val insert = shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements
            .single { it.uri == MediaStore.Downloads.EXTERNAL_CONTENT_URI }
        assertEquals("application/gpx+xml", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertTrue(insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".gpx"))
        assertEquals(Environment.DIRECTORY_DOWNLOADS, insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // The file holds the recording's points.
        assertEquals(file.toString(), 3, Regex("<trkpt ").findAll(file.toString()).count())
    }

    /** The downloads collection of the media store: each new item is numbered from 1. */
    class Downloads : ContentProvider() {
        private var count = 0
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "${++count}")
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
