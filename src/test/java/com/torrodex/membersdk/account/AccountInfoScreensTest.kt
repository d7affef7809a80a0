/*
 * Launches two account info activities with Robolectric, reads the Compose semantics tree of each
 * window, and checks the title text and that the back action finishes the activity. Both tests go
 * through launch, which builds and sets up the activity and drains the main looper. They then go
 * through assertShowsTitleAndCloses, which looks nodes up by test tag. No backend is started, so
 * only what these screens show without data is checked.
 */
package com.torrodex.membersdk.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.torrodex.membersdk.R
import com.torrodex.membersdk.account.datausage.ui.AccountDataUsageActivity
import com.torrodex.membersdk.account.security.ui.AccountSecurityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.torrodex.membersdk.semanticsNodes
import com.torrodex.membersdk.tag

// Account screens opened by intent, with a plain Application (no DI root needed).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountInfoScreensTest {

    @Test
    fun dataUsageShowsItsTitleAndClosesOnBack() {
        val activity = launch(AccountDataUsageActivity::class.java)
        assertShowsTitleAndCloses(activity, activity.getString(R.string.account_data_usage_title))
    }

    @Test
    fun securityShowsItsTitleAndClosesOnBack() {
        val activity = launch(AccountSecurityActivity::class.java)
        assertShowsTitleAndCloses(activity, activity.getString(R.string.account_security_title))
    }

    /**
     * Builds the activity from an explicit intent and runs it through setup (create, start,
     * resume). It then idles the main looper so posted work, such as the first composition, has
     * run before the tree is read.
     */
    private fun <T : Activity> launch(type: Class<T>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun assertShowsTitleAndCloses(activity: Activity, title: String) {
        val nodes = semanticsNodes(activity.window.decorView)
        // The Text property is a list of AnnotatedString pieces, and joining them with no
        // separator gives the shown string. If no node carries the tag, first throws and the test
        // fails.
        val shown = nodes.first { tag(it) == "accountTitle" }
            .config.getOrNull(SemanticsProperties.Text)!!.joinToString("") { it.text }
        assertEquals(title, shown)
        // Invokes the OnClick semantics action directly rather than simulating a touch.
        // isFinishing is read at once, so the handler must call finish synchronously.
        nodes.first { tag(it) == "accountBack" }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(activity.isFinishing)
    }
}
