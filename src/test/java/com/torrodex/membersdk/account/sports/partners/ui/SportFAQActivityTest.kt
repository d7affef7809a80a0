package com.torrodex.membersdk.account.sports.partners.ui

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

// J34: the sport partners FAQ, opened by intent, shows the questions the member backend stand-in serves.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportFAQActivityTest {
    private val backend = LocalBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsTheQuestionsAndAnswersFromTheMemberBackend() {
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        val intent = Intent(RuntimeEnvironment.getApplication(), SportFAQActivity::class.java)
        val activity = Robolectric.buildActivity(SportFAQActivity::class.java, intent).setup().get()

        var nodes = emptyList<SemanticsNode>()
        for (attempt in 0 until 50) {
            ShadowLooper.idleMainLooper()
            nodes = semanticsNodes(activity.window.decorView)
            if (nodes.any { tag(it) == "faqQuestion1" }) break
            Thread.sleep(100)
        }
        assertEquals("Which sport apps can I connect?", text(nodes, "faqQuestion0"))
        assertEquals("Open the partner on the sport partners screen and choose Disconnect; its activities stop being credited.", text(nodes, "faqAnswer1"))
    }

    private fun text(nodes: List<SemanticsNode>, tag: String): String =
        nodes.first { tag(it) == tag }.config.getOrNull(SemanticsProperties.Text)!!.joinToString("") { it.text }

}
