/*
 * Opens ContactSupportActivity by intent, with no backend, and covers two cases. With a
 * COUNTRY_SUPPORT extra, the message names that country and the close button finishes the
 * activity. Without the extra, building the activity throws with a fixed message. Nodes are read
 * from the window's decor view after one idle of the main looper.
 */
package com.torrodex.membersdk.membership.errors.ui

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Locale
import com.torrodex.membersdk.semanticsNodes
import com.torrodex.membersdk.tag

// A plain Application: these screens are opened by intent, not from the app's start.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipErrorScreensTest {

    @Test
    fun contactSupportShowsTheCountryAndClosesOnItsButton() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContactSupportActivity::class.java)
            .putExtra("COUNTRY_SUPPORT", "FR")
        val activity = Robolectric.buildActivity(ContactSupportActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val nodes = semanticsNodes(activity.window.decorView)
        val message = nodes.first { tag(it) == "membershipErrorMessage" }
        // Text holds a list of annotated strings; joining them gives the whole message as shown.
        val text = message.config.getOrNull(SemanticsProperties.Text)!!.joinToString("") { it.text }
        // The expected name comes from Locale for the same country code, so the check follows the
        // default locale's language. The text itself is the failure message, to show what was
        // actually displayed.
        assertTrue(text, text.contains(Locale("", "FR").displayCountry))

        // Invokes the node's click action directly instead of dispatching a touch event.
        nodes.first { tag(it) == "membershipErrorClose" }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun contactSupportWithoutACountryFails() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContactSupportActivity::class.java)
        // setup() runs the activity through create, start and resume, so a check made while
        // creating it surfaces here as the thrown exception. runCatching keeps that exception for
        // the message comparison.
        val error = runCatching { Robolectric.buildActivity(ContactSupportActivity::class.java, intent).setup() }
            .exceptionOrNull()
        assertEquals("Country could should not be null or Empty", error?.message)
    }
}
