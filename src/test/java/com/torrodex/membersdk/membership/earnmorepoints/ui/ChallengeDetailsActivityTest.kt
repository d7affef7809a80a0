/*
 * Opens ChallengeDetailsActivity for the challenge id c-hike against a local member backend and
 * checks the title, points and progress it shows.
 */
package com.torrodex.membersdk.membership.earnmorepoints.ui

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

// The challenge details screen, opened by intent with a challenge id, shows the challenge and progress the member backend stand-in returns.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengeDetailsActivityTest {
    private val backend = LocalBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsTheChallengeAndTheMembersProgress() {
        // The backend must be running and MemberApi must target it before setup creates the
        // screen.
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        // c-hike is also the challenge the earn-more-points list opens, using the same key.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChallengeDetailsActivity::class.java)
            .putExtra("CHALLENGE_ID", "c-hike")
        val activity = Robolectric.buildActivity(ChallengeDetailsActivity::class.java, intent).setup().get()

        // Waits on the progress before reading the title and points.
        var nodes = awaitNodes(activity, "challengeProgress")
        assertEquals("Hike 3 times", textOf(nodes, "accountTitle"))
        assertEquals("+150 points", textOf(nodes, "challengePoints"))
        // "1 of 3 done" matches the three hikes in the title.
        assertEquals("1 of 3 done", textOf(nodes, "challengeProgress"))
    }

}
