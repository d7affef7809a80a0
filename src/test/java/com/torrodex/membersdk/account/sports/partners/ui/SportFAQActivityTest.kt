/*
 * Starts a local member backend from the seed file, points MemberApi at it, opens SportFAQActivity
 * and checks one question and one answer that the screen shows.
 */
package com.torrodex.membersdk.account.sports.partners.ui

import android.app.Application
import android.content.Intent
import backend.LocalBackend
import memberapi.MemberApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import com.torrodex.membersdk.awaitNodes
import com.torrodex.membersdk.textOf

// The sport partners FAQ, opened by intent, shows the questions the member backend stand-in serves.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportFAQActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend.
     */
    private val backend = LocalBackend()

    /**
     * JUnit runs this even when an assertion fails, so the backend is always stopped.
     */
    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsTheQuestionsAndAnswersFromTheMemberBackend() {
        // start returns the port actually in use; port 0 leaves the choice of port to it.
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        val intent = Intent(RuntimeEnvironment.getApplication(), SportFAQActivity::class.java)
        val activity = Robolectric.buildActivity(SportFAQActivity::class.java, intent).setup().get()

        // The second question is waited on, so the first question and the second answer are both
        // read from the same nodes.
        var nodes = awaitNodes(activity, "faqQuestion1")
        assertEquals("Which sport apps can I connect?", textOf(nodes, "faqQuestion0"))
        assertEquals("Open the partner on the sport partners screen and choose Disconnect; its activities stop being credited.", textOf(nodes, "faqAnswer1"))
    }

}
