package com.torrodex.membersdk.account.body.ui

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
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
import com.torrodex.membersdk.semanticsNodes
import com.torrodex.membersdk.tag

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

    private fun text(nodes: List<SemanticsNode>, tag: String, key: androidx.compose.ui.semantics.SemanticsPropertyKey<List<androidx.compose.ui.text.AnnotatedString>>): String =
        nodes.first { tag(it) == tag }.config.getOrNull(key)!!.joinToString("") { it.text }

}
