package jobs

import app.auth.AuthStore
import app.auth2.LoginResultLambda
import app.parcel.Authorized
import com.torrodex.quechuafinder.R
import net.openid.appauth.AuthState
import org.koin.core.context.GlobalContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import signin.LocalSignIn

/**
 * Settings open their pages in the browser tab and the consent preferences; signed in, the
 * logout row leads to the logout and signs out; the version row's tenth click shows the easter egg.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    private val context = RuntimeEnvironment.getApplication()
    private val signIn = LocalSignIn.start(0)

    // Signs in as the login does: the sign-in stand-in's tokens for the app's client go into the
    // app's own store (Koin's: the first Application's in this process) and the login's end is
    // reported to the app's login state.
    private fun signedIn(): AuthStore {
        val state = signedInState(signIn)
        val store = GlobalContext.get().get<AuthStore>().apply { write(state) }
        // The login's end as the auth manager reports it: the login state turns Authorized.
        LoginResultLambda(GlobalContext.get().get(), null, null).invoke(Authorized(state.accessToken, state.idToken, null), null)
        return store
    }

    private val storeDelegate = lazy { signedIn() }
    private val store by storeDelegate
    private val home by lazy { GraphDriver() }

    @After
    fun close() {
        GraphDriver.closeAll()
        signIn.stop()
        // The store outlives the test: leave it signed out.
        if (storeDelegate.isInitialized()) store.write(AuthState())
    }

    @Test
    fun legalNoticeOpensInTheBrowserTab() {
        home.go("/profile/settings")
        assertEquals("/profile/settings", home.route)
        // Signed out: no logout row.
        assertFalse(home.shows(context.getString(R.string.settings_screen_logout)))

        home.click(context.getString(R.string.settings_screen_legal_notice))
        assertEquals("browser?url={url}&COLOR_ARGUMENT={color}", home.route)
    }

    @Test
    fun cookiesOpenTheConsentPreferences() {
        home.go("/profile/settings")
        home.click(context.getString(R.string.settings_screen_cookies))
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun logoutSignsOut() {
        val tokens = store
        home.go("/profile/settings")
        home.click(context.getString(R.string.settings_screen_logout))
        home.until("logout dialog") { home.route == "/profile/logout" }
        home.clickOn(context.getString(R.string.logout_confirm_button))
        home.until("signed out") { !tokens.read().isAuthorized }
        // Back on the settings, which no longer offer the logout.
        home.until("settings signed out") {
            home.route == "/profile/settings" && context.getString(R.string.settings_screen_logout) !in home.texts()
        }
    }

    @Test
    fun tenthVersionClickShowsTheEasterEgg() {
        home.go("/profile/settings")
        val version = home.string(R.string.version_name, "5.4.0")
        repeat(9) { home.click(version) }
        assertFalse("\uD83E\uDD5A" in home.texts())
        home.click(version)
        home.until("easter egg") { "\uD83E\uDD5A" in home.laidOutTexts() }
    }
}
