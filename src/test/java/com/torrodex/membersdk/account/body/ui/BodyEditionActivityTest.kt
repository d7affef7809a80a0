package com.torrodex.membersdk.account.body.ui

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import bodymodel.BodyMeasurementItem
import bodymodel.BodyReferential
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// J33: the body measurement edition screen, opened by intent with the referential and value it edits.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BodyEditionActivityTest {

    @Test
    fun showsTheReferentialAndTheMembersValue() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BodyEditionActivity::class.java)
            .putExtra("REFERENTIAL_ITEM", BodyReferential("height", "Height", "cm"))
            .putExtra("BODY_MEASUREMENT_ITEM", BodyMeasurementItem("height", "178"))
        val activity = Robolectric.buildActivity(BodyEditionActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val nodes = semanticsNodes(activity.window.decorView)
        assertEquals("Height", text(nodes, "accountTitle", SemanticsProperties.Text))
        assertEquals("178", nodes.first { tag(it) == "bodyValue" }.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    @Test
    fun withoutAReferentialTheScreenFails() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BodyEditionActivity::class.java)
        val error = runCatching { Robolectric.buildActivity(BodyEditionActivity::class.java, intent).setup() }
            .exceptionOrNull()
        assertEquals("body referential cannot be null", error?.message)
    }

    private fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    private fun text(nodes: List<SemanticsNode>, tag: String, key: androidx.compose.ui.semantics.SemanticsPropertyKey<List<androidx.compose.ui.text.AnnotatedString>>): String =
        nodes.first { tag(it) == tag }.config.getOrNull(key)!!.joinToString("") { it.text }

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
