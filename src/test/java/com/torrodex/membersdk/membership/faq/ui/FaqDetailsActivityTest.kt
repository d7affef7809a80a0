/*
 * Opens FaqDetailsActivity without a backend, passing a FaqDetailsData in the intent. It checks
 * the question under the "accountTitle" tag and the answer under "accountParagraph0" after one
 * idle of the main looper. A second test builds the screen with no extra and expects setup to
 * throw with a fixed message. Texts are read through a local helper over the window's Compose
 * semantics nodes.
 */
package com.torrodex.membersdk.membership.faq.ui

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import model.FaqDetailsData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.torrodex.membersdk.semanticsNodes

// The FAQ details screen, opened by intent with the question it shows.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaqDetailsActivityTest {

    @Test
    fun showsTheQuestionAndAnswerPassedInTheIntent() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FaqDetailsActivity::class.java)
            .putExtra("FAQ_DETAILS_DATA", FaqDetailsData("How do I earn points?", "Buy and take part in challenges."))
        val activity = Robolectric.buildActivity(FaqDetailsActivity::class.java, intent).setup().get()
        // One idle lets the composition settle. The data comes from the intent, so there is
        // nothing to poll for.
        ShadowLooper.idleMainLooper()

        val nodes = semanticsNodes(activity.window.decorView)
        assertEquals("How do I earn points?", text(nodes, "accountTitle"))
        // The one-sentence answer appears as the paragraph tagged with index 0.
        assertEquals("Buy and take part in challenges.", text(nodes, "accountParagraph0"))
    }

    @Test
    fun withoutAQuestionTheScreenFails() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FaqDetailsActivity::class.java)
        val error = runCatching { Robolectric.buildActivity(FaqDetailsActivity::class.java, intent).setup() }
            .exceptionOrNull()
        assertEquals("FAQ question cannot be empty in FaqDetailsActivity", error?.message)
    }

    /**
     * Finds the first node carrying tag and joins its text parts. It throws if no node has the
     * tag, or if that node has no text.
     */
    private fun text(nodes: List<SemanticsNode>, tag: String): String =
        nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .config.getOrNull(SemanticsProperties.Text)!!.joinToString("") { it.text }

}
