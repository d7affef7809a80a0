package jobs

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import app.routes.service.RouteApiService
import app.ui.util.AppHelpers
import app.ui.util.CoreUtilsKt
import androidx.navigation.compose.p_2
import modules.DataModules
import modules.DomainModules
import modules.UiModules
import com.torrodex.login.appAuth.ProcessAuthorizeActivity
import com.torrodex.quechuafinder.R
import environment.HashCombiner
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import signin.LocalSignIn

/**
 * The profile login screen leaves on cancel; the login-required sheet leads to the login; a
 * login at the sign-in page leads to the first-name step, whose name the profile backend keeps, then
 * back to the profile; the settings' logout signs that login out.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    private val home by lazy { GraphDriver() }
    private val context = RuntimeEnvironment.getApplication()
    private val page = SignInPage()

    @After
    fun close() {
        GraphDriver.closeAll()
        page.close()
    }

    @Test
    fun profileLoginCancelGoesBack() {
        home.go("/profile/login")
        assertEquals("/profile/login", home.route)
        home.click(context.getString(R.string.login_cancel_button))
        assertNotEquals("/profile/login", home.route)
    }

    @Test
    fun loginRequiredSheetShowsItsModeAndLeadsToTheLogin() {
        home.go("/route/loginBottomSheet?mode=FAVORITE")
        assertEquals("/route/loginBottomSheet?mode={loginMode}", home.route)
        assertTrue(home.shows(context.getString(R.string.favorite_logout_title)))
        home.click("Log in")
        assertEquals("/route/login", home.route)
    }

    @Test
    fun firstNameStepTakesNamesWithCombiningMarks() {
        home.go("/profile/login/firstname")
        // A decomposed "Zoë" and the Devanagari "Anil" (its vowel signs are combining marks).
        for (name in listOf("Zoe\u0308", "\u0905\u0928\u093F\u0932")) {
            home.type(name)
            assertFalse(context.getString(R.string.firstname_error_invalid) in home.texts())
            assertTrue(home.enabled(context.getString(R.string.firstname_submit_button)))
        }
    }

    @Test
    fun loginAtTheSignInPageLeadsToTheFirstNameStep() {
        page.ready()
        val port = home.useSeedBackend()
        home.go("/profile/home")
        home.click(context.getString(R.string.profile_login_cta))
        page.signIn(home)
        home.until("first-name step") { home.route == "/profile/login/firstname" }
        home.type("Ana")
        home.click(context.getString(R.string.firstname_submit_button))
        home.until("first name kept") {
            URL("http://127.0.0.1:$port/api/v1/exampleco/user/me/profile").readText().contains("Ana")
        }
        // Saved, the step goes back to where the login was opened; the settings' logout then signs out.
        home.until("back on the profile") { home.route == "/profile/home" }
        home.go("/profile/settings")
        home.click(context.getString(R.string.settings_screen_logout))
        home.until("logout dialog") { home.route == "/profile/logout" }
        home.clickOn(context.getString(R.string.logout_confirm_button))
        home.until("signed out") { home.route == "/profile/settings" && context.getString(R.string.settings_screen_logout) !in home.texts() }
    }
}

/**
 * The login's sign-in page at the sign-in stand-in, as on a device: [ready] before the app starts,
 * [signIn] once a login screen shows, [close] in @After.
 */
internal class SignInPage {
    private val context = RuntimeEnvironment.getApplication()
    private val signIn = lazy { LocalSignIn.start(8089) }
    private val plainFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    fun ready() {
        installBrowser()
        // Koin's singletons outlive a test (an earlier Application's context, an AppAuth service
        // that found no browser): Koin starts again as the Application starts it.
        stopKoin()
        CoreUtilsKt.runTask(p_2(context, 1))
        loadKoinModules(listOf(DataModules.module, UiModules.firstModule, DomainModules.module, UiModules.secondModule))
        // The identity client is made once (on 8089); the login's OIDC library talks https only:
        // the login base URL is then the stand-in's https one.
        GlobalContext.get().get<RouteApiService>()
        HashCombiner.setBaseUrl(AppHelpers.environment, signIn.value.serveTls())
        HttpsURLConnection.setDefaultSSLSocketFactory(signIn.value.tlsSocketFactory())
    }

    fun signIn(home: GraphDriver) {
        // The login opens the sign-in page through AppAuth's activity, in the browser.
        val app = shadowOf(context)
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java,
            checkNotNull(home.waitFor { app.nextStartedActivity })).setup()
        val page = shadowOf(management.get()).nextStartedActivity.data.toString()
        // The user signs in there and the page sends the browser on to the app's redirect URI,
        // which Android hands to AppAuth's receiver and so back to its activity.
        val answer = (URL(page).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
        val receiver = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(answer.getHeaderField("Location")))).create().get()
        management.pause().newIntent(shadowOf(receiver).nextStartedActivity).resume()
        // The response goes to the login SDK's activity, which exchanges the code for tokens.
        Robolectric.buildActivity(ProcessAuthorizeActivity::class.java, app.nextStartedActivity).create()
    }

    fun close() {
        if (signIn.isInitialized()) {
            signIn.value.stop()
            HashCombiner.setBaseUrl(AppHelpers.environment, "http://127.0.0.1:8089")
            HttpsURLConnection.setDefaultSSLSocketFactory(plainFactory)
            signOut()
        }
    }

    /** A browser, as a device has, for the sign-in page. */
    private fun installBrowser() {
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        val packages = shadowOf(context.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("00")) })
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }
}
