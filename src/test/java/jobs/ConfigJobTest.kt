package jobs

import androidx.lifecycle.ViewModelProvider
import app.config2.FeatureFlag
import app.config2.LocalConfig
import app.prefs3.SettingsRepository
import app.prefs3.SurveyPromptState
import app.profile.settings2.SettingsUiState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sun.net.httpserver.HttpServer
import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The start reads the bundled local config (R.raw.local_config) and fetches the remote config,
 * whose value turns a flag the settings read; the consent flow's setting in the app_prefs DataStore
 * is read back by a new repository.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigJobTest {

    // The remote config server: its template sets the settings' easter egg flag.
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val body = """{"entries":{"is_easter_egg_reverse":"true"},"state":"UPDATE"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    @Before
    fun startRemote() {
        server.start()
        System.setProperty("firebase.remoteconfig.url", "http://127.0.0.1:${server.address.port}/config")
    }

    @After
    fun close() {
        GraphDriver.closeAll()
        server.stop(0)
        System.clearProperty("firebase.remoteconfig.url")
        // The remote config is one instance a process: the next test starts from the defaults.
        FirebaseRemoteConfig::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun startReadsLocalAndRemoteConfigAndKeepsTheSetting() {
        runBlocking { SettingsRepository(RuntimeEnvironment.getApplication()).saveChoice(SurveyPromptState.WAIT_FOR_NEXT_START) }
        val driver = GraphDriver()
        driver.until("consent notice after the start-up plan") { GraphDriver.dialog() != null }

        val local = driver.component.localConfigProvider.get() as LocalConfig
        assertEquals(FeatureFlag.values().toSet(), local.values.keys)
        assertEquals(true, local.isEnabled(FeatureFlag.ENABLE_FAVORITES_FEATURE))

        assertEquals(FirebaseRemoteConfig.VALUE_SOURCE_REMOTE, FirebaseRemoteConfig.getInstance().getValue("is_easter_egg_reverse").source)
        driver.go("/profile/settings")
        val settings = ViewModelProvider(driver.nav.currentBackStackEntry!!)[SettingsViewModel::class.java]
        driver.until("remote flag in the settings") { (settings._uiState.value as SettingsUiState).easterEggState.isReverse }

        // The consent flow moved the stored prompt state on; a new repository reads it back.
        assertTrue(runBlocking { SettingsRepository(RuntimeEnvironment.getApplication()).readStoredEnum() } == SurveyPromptState.ASK_TO_OPTIN)
    }
}
