package jobs

import android.app.AlertDialog
import android.content.DialogInterface
import com.torrodex.quechuafinder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

// The splash runs the start-up, the consent notice is answered, the tutorial follows; skipping
// it opens explore, its login button opens the onboarding login, which is skipped to explore, or
// signed in at the sign-in page and, after the first-name step, goes on to explore.
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {
    private val page = SignInPage()

    @After
    fun close() {
        GraphDriver.closeAll()
        page.close()
    }

    @After
    fun resetPrefs() {
        // The "app_prefs" DataStore is one instance per process: leave it empty for the next test.
        clearAppPrefs()
    }

    private fun toTutorial(): GraphDriver {
        val home = GraphDriver()
        assertEquals("/onboarding/splash", home.route)
        // After the splash's minimum time the consent notice shows; the user agrees.
        home.until("consent notice") { ShadowAlertDialog.getLatestAlertDialog() != null }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        home.until("tutorial") { home.route == "/onboarding/tutorial" }
        return home
    }

    @Test
    fun skippingTheTutorialOpensExplore() {
        val home = toTutorial()
        home.clickOn("Skip")
        home.until("explore after skip") { home.route == "/explore/home" }
        // The onboarding left the back stack.
        assertEquals(null, runCatching { home.nav.getBackStackEntry("/onboarding") }.getOrNull())
    }

    @Test
    fun aSecondStartAfterTheSkippedTutorialOpensExplore() {
        val home = toTutorial()
        home.clickOn("Skip")
        home.until("explore after skip") { home.route == "/explore/home" }
        val again = GraphDriver()
        again.until("explore at the second start") { again.route == "/explore/home" }
    }

    @Test
    fun tutorialLoginOpensTheOnboardingLogin() {
        val home = toTutorial()
        home.clickOn("Log in")
        home.until("login") { home.route == "/onboarding/login" }
        home.click(home.string(R.string.login_skip_button))
        home.until("explore after the skipped login") { home.route == "/explore/home" }
    }

    @Test
    fun theOnboardingLoginSignsInThenGoesOnToExplore() {
        page.ready()
        val home = toTutorial()
        home.useSeedBackend()
        home.clickOn("Log in")
        page.signIn(home)
        home.until("first-name step") { home.route == "/onboarding/login/firstname" }
        home.type("Ana")
        home.click(home.string(R.string.firstname_submit_button))
        home.until("explore after the login") { home.route == "/explore/home" }
    }
}
