package com.torrodex.membersdk.membership.earnmorepoints.ui

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.shadows.ShadowLooper
import java.io.File
import com.torrodex.membersdk.semanticsNodes
import com.torrodex.membersdk.tag

// J36: the challenge details screen, opened by intent with a challenge id, shows the challenge and progress the member backend stand-in returns.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengeDetailsActivityTest {
    private val backend = LocalBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsTheChallengeAndTheMembersProgress() {
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        val intent = Intent(RuntimeEnvironment.getApplication(), ChallengeDetailsActivity::class.java)
            .putExtra("CHALLENGE_ID", "c-hike")
        val activity = Robolectric.buildActivity(ChallengeDetailsActivity::class.java, intent).setup().get()

        var nodes = emptyList<SemanticsNode>()
        for (attempt in 0 until 50) {
            ShadowLooper.idleMainLooper()
            nodes = semanticsNodes(activity.window.decorView)
            if (nodes.any { tag(it) == "challengeProgress" }) break
            Thread.sleep(100)
        }
        assertEquals("Hike 3 times", text(nodes, "accountTitle"))
        assertEquals("+150 points", text(nodes, "challengePoints"))
        assertEquals("1 of 3 done", text(nodes, "challengeProgress"))
    }

    private fun text(nodes: List<SemanticsNode>, tag: String): String =
        nodes.first { tag(it) == tag }.config.getOrNull(SemanticsProperties.Text)!!.joinToString("") { it.text }

}
