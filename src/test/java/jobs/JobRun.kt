package jobs

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.di2.AppComponentImpl
import com.torrodex.outdoor.DecathlonOutdoorApplication
import com.torrodex.outdoor.base.ui.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** Runs the program as its users do: the launcher intent, the consent notice, screen clicks. */
object JobRun {

    val app: DecathlonOutdoorApplication
        get() = RuntimeEnvironment.getApplication() as DecathlonOutdoorApplication

    val component: AppComponentImpl
        get() = app.generatedComponent() as AppComponentImpl

    private val started = mutableListOf<ActivityController<HomeActivity>>()

    fun startHome(): HomeActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent)
        started += controller
        val activity = controller.setup().get()
        idle(3)
        return activity
    }

    /** Call from @After: ends the activities started and leaves no posted frame to later tests. */
    fun closeAll() {
        started.forEach { it.pause().stop().destroy() }
        started.clear()
        idle(1)
        GraphDriver.releaseComposeDispatch()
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

    /** Clicks the Compose element showing [text], as a tap on it would. */
    fun clickText(activity: HomeActivity, text: String): Boolean {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val root = (content.getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        val node = root.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        } ?: return false
        node.config[SemanticsActions.OnClick].action?.invoke()
        idle(1)
        return true
    }
}
