/*
 * Three Robolectric tests check how HomeActivity starts, and GraphDriver.closeAll runs after each
 * one. The first test builds HomeActivity itself from a launcher intent and then checks the
 * application's WorkManager configuration, the deep-link nav controller, the DI-provided view
 * model and the Compose content. The second test saves the state of a driven activity, builds a
 * new HomeActivity from that bundle, and reads its nav controller through reflection. The third
 * test uses ShadowSplashActivity so the platform splash code keeps the exit listener, then hands
 * it a splash view and advances the clock.
 */
package start

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import com.torrodex.outdoor.DecathlonOutdoorApplication
import com.torrodex.outdoor.base.ui.HomeActivity
import com.torrodex.outdoor.base.ui.HomeViewModel
import androidx.activity.ComponentActivity
import app.navigation3.DeeplinkIntentListener
import jobs.GraphDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.view.ViewGroup
import android.window.SplashScreen
import android.window.SplashScreenView
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.robolectric.annotation.Config

/** The launcher intent starts the Application's DI root and HomeActivity shows the NavHost. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun launcherIntentOpensHomeThroughTheDiRoot() {
        val app = RuntimeEnvironment.getApplication() as DecathlonOutdoorApplication
        val config: Configuration = app.workManagerConfiguration
        assertNotNull(config.workerFactory)

        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // Runs the work HomeActivity posted to the main looper, so the Compose content and the nav
        // controller are in place before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        assertNotNull(activity.deepLinkNavController)
        // The home view model comes from the DI root's view-model switch.
        assertNotNull(ViewModelProvider(activity)[HomeViewModel::class.java])
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        assertTrue(content!!.getChildAt(0) is ComposeView)
    }

    /** A HomeActivity that the system recreates from its saved state comes back on the route it showed. */
    @Test
    fun restoredActivityComesBackOnItsRoute() {
        val driver = GraphDriver()
        driver.go("/profile/settings")
        val saved = Bundle()
        // The state is saved before pause and stop, as the system does; the filled bundle is what
        // setup(saved) hands to the new activity.
        driver.controller.saveInstanceState(saved).pause().stop()
        val restored = Robolectric.buildActivity(HomeActivity::class.java).setup(saved)
        // Advances the clock by one second, so delayed work such as restoring the back stack has
        // run before the route is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val field = ComponentActivity::class.java.getDeclaredField("onNewIntentListeners").apply { isAccessible = true }
        // The nav controller is only reachable through the DeeplinkIntentListener that
        // HomeActivity registers among ComponentActivity's new-intent listeners; first() throws
        // when none is registered.
        val nav = (field.get(restored.get()) as List<*>).filterIsInstance<DeeplinkIntentListener>().first().navHostController
        assertEquals("/profile/settings", nav.currentBackStackEntry?.destination?.route)
        // This activity was built here and not by the driver, so it is taken down here.
        restored.pause().stop().destroy()
    }

    /**
     * The system hands the splash view, in the activity's window, to the exit listener HomeActivity
     * registered (SplashExitListener): the view stays for the 400 ms animation, then leaves the window.
     */
    @Test
    @Config(shadows = [ShadowSplashActivity::class])
    fun splashExitRemovesTheSplashViewAfterItsAnimation() {
        val driver = GraphDriver()
        val window = driver.activity.window
        val splash = SplashScreenView.Builder(driver.activity).setBackgroundColor(android.graphics.Color.WHITE).build()
        (window.decorView as ViewGroup).addView(splash)
        // Attaching the host window lets the splash view behave as it would in the activity's
        // window when the system shows it.
        splash.attachHostWindow(window)
        // Handing the view over under the activity's token calls the exit listener that
        // HomeActivity registered through the platform code kept by ShadowSplashActivity.
        SplashScreen.SplashScreenManagerGlobal.getInstance().handOverSplashScreenView(driver.activity.activityToken!!, splash)
        // At 300 ms the 400 ms animation is still running, so the view stays in the decor view;
        // after another 1000 ms (1300 ms in all) it has been removed.
        driver.idle(300)
        assertSame(window.decorView, splash.parent)
        driver.idle(1000)
        assertNull(splash.parent)
    }
}
