package com.torrodex.membersdk.membership.earnmorepoints.ui

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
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

    private fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    private fun text(nodes: List<SemanticsNode>, tag: String): String =
        nodes.first { tag(it) == tag }.config.getOrNull(SemanticsProperties.Text)!!.joinToString("") { it.text }

    private fun semanticsNodes(view: View): List<SemanticsNode> {
        if (view is ViewRootForTest) return view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                val found = semanticsNodes(view.getChildAt(index))
                if (found.isNotEmpty()) return found
            }
        }
        return emptyList()
    }
}
