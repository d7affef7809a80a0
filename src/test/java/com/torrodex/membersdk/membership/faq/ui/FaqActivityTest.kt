/*
 * Serves the seed data from the local backend, opens FaqActivity and waits until a second question
 * node is drawn. It checks the first question's text and taps the second. The tap must start
 * FaqDetailsActivity with a FaqDetailsData parcelable under "FAQ_DETAILS_DATA" that carries that
 * question and its answer, read back from Robolectric's record of started activities.
 */
package com.torrodex.membersdk.membership.faq.ui

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import backend.LocalBackend
import memberapi.MemberApi
import model.FaqDetailsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import com.torrodex.membersdk.tag
import com.torrodex.membersdk.awaitNodes
import com.torrodex.membersdk.textOf

// The membership FAQ, opened by intent, lists the member backend stand-in's questions; a tap opens its details.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaqActivityTest {
    private val backend = LocalBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun listsTheQuestionsAndOpensTheTappedOnesDetails() {
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        val intent = Intent(RuntimeEnvironment.getApplication(), FaqActivity::class.java)
        val activity = Robolectric.buildActivity(FaqActivity::class.java, intent).setup().get()

        // Question tags are numbered from 0 in list order, so waiting for "faqQuestion1" means at
        // least two questions are drawn.
        var nodes = awaitNodes(activity, "faqQuestion1")
        assertEquals("How do I earn points?", textOf(nodes, "faqQuestion0"))
        // Invokes the click action of the question at index 1 directly; the extra below must
        // therefore hold the second question.
        nodes.first { tag(it) == "faqQuestion1" }.config[SemanticsActions.OnClick].action!!.invoke()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FaqDetailsActivity::class.java.name, started.component!!.className)
        // The key must match the one FaqDetailsActivity reads, and the !! fails the test if the
        // extra is missing.
        val data = started.getParcelableExtra<FaqDetailsData>("FAQ_DETAILS_DATA")!!
        assertEquals("When do my points expire?", data.question)
        assertEquals("Points stay on your account as long as you earn or use points at least once a year.", data.answer)
    }

}
