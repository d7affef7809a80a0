/*
 * Checks how two steps change the stored SurveyPromptState in a single SettingsRepository:
 * SessionBootstrap.awaitNextStart, run at login, and ConsentFlowHandler.runConsentFlow, run at the
 * next start. SessionBootstrap gets a ProfileRepository whose API throws if used, a LoginService
 * that reports CONNECTED with no user id, and an AuthListener that does nothing. The consent
 * handler's provider and callback also do nothing, so only the stored state changes. Prefs are
 * cleared after each test.
 */
package app.login2

import androidx.fragment.app.FragmentActivity
import app.auth.callback.AuthListener
import app.consent.ConsentFlowHandler
import app.listeners2.SuspendCallback
import app.prefs3.SettingsRepository
import app.prefs3.SurveyPromptState
import app.profile4.ProfileRepository
import auth.LoginService
import jobs.clearAppPrefs
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import privacy.ConsentProvider

// The newsletter prompt's state: a login marks it to wait for the next start, whose
// consent step turns it into the ask to opt in; a state already stored is kept by both.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewsletterPromptStateTest {

    private val settings = SettingsRepository(RuntimeEnvironment.getApplication())
    private val login = SessionBootstrap(ProfileRepository(profile.api.ProfileApiHolder { error("no profile call") }, object : LoginService {
        override fun getHandler() = flowOf(app.connection.ConnectionStatus.CONNECTED)
        override suspend fun awaitUserId(): String? = null
    }, object : AuthListener {
        override fun onCancel() = Unit
        override fun onDismiss3() = Unit
        override fun onTokenReceived(str: String) = Unit
        override fun showMessage(str: String, str2: String) = Unit
    }), settings)
    private val nextStart = ConsentFlowHandler(object : ConsentProvider {
        override suspend fun showNotice(activity: FragmentActivity) = Unit
        override suspend fun showPreferences(activity: FragmentActivity) = Unit
    }, settings, object : SuspendCallback {
        override suspend fun fetch() = Unit
        override fun reset() = Unit
    })

    /**
     * Clears the stored prefs so the state one test leaves is not read by the next.
     */
    @After
    fun clear() = clearAppPrefs()

    @Test
    fun aLoginAsksToOptInFromTheNextStartUnlessAChoiceIsStored() = runBlocking {
        // Without a login, the consent step leaves the state UNKNOWN and starts no prompt.
        nextStart.runConsentFlow()
        assertEquals(SurveyPromptState.UNKNOWN, settings.readStoredEnum())
        login.awaitNextStart()
        assertEquals(SurveyPromptState.WAIT_FOR_NEXT_START, settings.readStoredEnum())
        nextStart.runConsentFlow()
        assertEquals(SurveyPromptState.ASK_TO_OPTIN, settings.readStoredEnum())

        // A stored ALREADY_ASKED is then left unchanged by both steps.
        settings.saveChoice(SurveyPromptState.ALREADY_ASKED)
        login.awaitNextStart()
        nextStart.runConsentFlow()
        assertEquals(SurveyPromptState.ALREADY_ASKED, settings.readStoredEnum())
    }
}
