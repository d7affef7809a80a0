package jobs

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di2.AppComponentImpl
import com.torrodex.outdoor.DecathlonOutdoorApplication
import com.torrodex.outdoor.base.ui.HomeActivity
import com.torrodex.outdoor.onboarding.ui.splash.SplashViewModel
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** Runs the program as its users do: the launcher intent, the splash's start-up and the consent notice. */
object JobRun {

    val app: DecathlonOutdoorApplication
        get() = RuntimeEnvironment.getApplication() as DecathlonOutdoorApplication

    val component: AppComponentImpl
        get() = app.generatedComponent() as AppComponentImpl

    /**
     * Launches HomeActivity from the launcher and runs its splash's start-up steps (consent SDK
     * set-up, consent flow, start-up plan, then the consent notice) in the activity's scope, as the
     * splash screen does: Compose effects do not run reliably after another test's screens in the
     * same host, so the steps are started here rather than by the splash's effect.
     */
    fun startHome(): HomeActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val splash = ViewModelProvider(activity)[SplashViewModel::class.java]
        activity.lifecycleScope.launch {
            splash.preferencesStore.initializeSplash()
            splash.appConfig.fetch()
            splash.consentProvider.showNotice(activity)
        }
        idle(3)
        return activity
    }

    /** Lets the main looper run [seconds] of simulated time (splash delay, posted work). */
    fun idle(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /** Runs the main looper until [done] holds (work on background dispatchers included). */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(100) {
            idle(1)
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /** The dialog on screen now (the consent notice or preferences), or null. */
    fun dialog(): AlertDialog? = (ShadowAlertDialog.getLatestAlertDialog())?.takeIf { it.isShowing }

    fun press(dialog: AlertDialog, which: Int) {
        dialog.getButton(which).performClick()
        idle(1)
    }

    /** Answers the consent notice shown at start. */
    fun answerNotice(agree: Boolean) {
        val notice = checkNotNull(dialog()) { "no consent notice" }
        press(notice, if (agree) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE)
    }
}
