package jobs

import app.auth.AuthStore
import app.auth2.LoginResultLambda
import app.parcel.Authorized
import app.prefs3.SettingsRepository
import app.prefs3.SurveyPromptState
import com.torrodex.quechuafinder.R
import java.net.URL
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import signin.LocalSignIn

/**
 * The newsletter opt-in sheet shows its offer and closes on done; a signed-in user who was
 * asked to opt in and is unsubscribed gets it once the splash is done, and it subscribes them.
 */
@RunWith(RobolectricTestRunner::class)
class NewsletterJobTest {

    private val home by lazy { GraphDriver() }
    private val context = RuntimeEnvironment.getApplication()
    private val signIn = lazy { LocalSignIn.start(8089) }

    @After
    fun close() {
        GraphDriver.closeAll()
        if (signIn.isInitialized()) {
            signIn.value.stop()
            GlobalContext.get().get<AuthStore>().write(AuthState())
            signOut()
        }
    }

    @Test
    fun newsletterSheetClosesOnDone() {
        home.go("/profile/newsletter")
        assertEquals("/profile/newsletter", home.route)
        home.click(context.getString(R.string.consent_newsletter_done_button))
        assertNotEquals("/profile/newsletter", home.route)
    }

    @Test
    fun signedInUserAskedToOptInGetsTheSheetAtStart() {
        // Asked to opt in before, signed in at the sign-in stand-in (as SettingsJobTest does), and
        // unsubscribed on the backend (its seed); the bundled local config turns
        // ENABLE_NEWSLETTER_CATCH_UP on.
        runBlocking { SettingsRepository(context).saveChoice(SurveyPromptState.ASK_TO_OPTIN) }
        notificationAskAnswered()
        tutorialSeen()
        // The stand-in listens on the login base URL the app is built with (HashCombiner's), where
        // the identity API that the splash's consent vendors wait for is called.
        val state = signedInState(signIn.value)
        GlobalContext.get().get<AuthStore>().write(state)
        LoginResultLambda(GlobalContext.get().get(), null, null).invoke(Authorized(state.accessToken, state.idToken, null), null)
        val port = home.useSeedBackend()
        // A returning user answers the consent notice; the splash then ends.
        home.until("consent notice") { GraphDriver.dialog() != null }
        GraphDriver.answerNotice(agree = true)
        home.until("newsletter sheet") { home.route == "/profile/newsletter" }
        // The sheet subscribes the user on the backend.
        home.until("subscribed") { "\"SUBSCRIBED\"" in URL("http://127.0.0.1:$port/api/v1/x/user/me/settings").readText() }
    }
}
