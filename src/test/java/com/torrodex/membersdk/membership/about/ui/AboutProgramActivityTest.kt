/*
 * Opens AboutProgramActivity against a local member backend and checks the programme text, the
 * member's points and the link to earn more points. With the backend already stopped, it checks
 * the error state instead.
 */
package com.torrodex.membersdk.membership.about.ui

import android.app.Application
import android.content.Intent
import backend.LocalBackend
import com.torrodex.membersdk.awaitNodes
import com.torrodex.membersdk.click
import com.torrodex.membersdk.membership.earnmorepoints.ui.EarnMorePointsActivity
import com.torrodex.membersdk.textOf
import com.torrodex.membersdk.tag
import memberapi.MemberApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

// The programme screen, opened by intent, shows the programme and the member's points from the member backend stand-in.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutProgramActivityTest {
    private val backend = LocalBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsTheProgrammeAndOpensEarnMorePoints() {
        // The backend must be running and MemberApi must point at it before setup creates the
        // screen.
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        val intent = Intent(RuntimeEnvironment.getApplication(), AboutProgramActivity::class.java)
        val activity = Robolectric.buildActivity(AboutProgramActivity::class.java, intent).setup().get()

        // aboutDescription is waited on before the title, points and first section are read.
        val nodes = awaitNodes(activity, "aboutDescription")
        assertEquals("Sport points programme", textOf(nodes, "accountTitle"))
        assertEquals("320 points", textOf(nodes, "aboutPoints"))
        assertEquals("Earn points", textOf(nodes, "aboutSectionTitle0"))

        click(nodes, "aboutEarnMorePoints")
        // The link opens EarnMorePointsActivity with a plain start, not for a result.
        assertEquals(EarnMorePointsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun showsAnErrorWhenTheProgrammeCannotBeLoaded() {
        // Starting and then stopping the backend gives a port nothing listens on, so the screen's
        // requests fail.
        val port = backend.start(0, File("stubs/backend/seed.json"))
        backend.stop()
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        val intent = Intent(RuntimeEnvironment.getApplication(), AboutProgramActivity::class.java)
        val activity = Robolectric.buildActivity(AboutProgramActivity::class.java, intent).setup().get()

        val nodes = awaitNodes(activity, "aboutError")
        assertTrue(nodes.any { tag(it) == "aboutError" })
        // The points are not shown when the load has failed.
        assertTrue(nodes.none { tag(it) == "aboutPoints" })
    }
}
