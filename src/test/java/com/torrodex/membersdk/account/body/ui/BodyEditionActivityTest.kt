/*
 * Tests the body measurement edition screen. It takes a BodyReferential under REFERENTIAL_ITEM
 * and, optionally, a BodyMeasurementItem under BODY_MEASUREMENT_ITEM. The first test reads the
 * title and the editable value from the semantics tree. The second checks that setup fails with a
 * message when no referential is given. The third saves through a LocalBackend started only for
 * that test, while the shared backend field is stopped after every test.
 */
package com.torrodex.membersdk.account.body.ui

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import bodymodel.BodyMeasurementItem
import bodymodel.BodyReferential
import backend.LocalBackend
import com.torrodex.membersdk.click
import com.torrodex.membersdk.node
import com.torrodex.membersdk.setText
import com.torrodex.membersdk.waitFor
import memberapi.MemberApi
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import java.io.File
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

// The body measurement edition screen, opened by intent with the referential and value it edits.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BodyEditionActivityTest {
    /**
     * Started only in the save test, yet stopBackend calls stop after each of the other tests as
     * well.
     */
    private val backend = LocalBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsTheReferentialAndTheMembersValue() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BodyEditionActivity::class.java)
            .putExtra("REFERENTIAL_ITEM", BodyReferential("height", "Height", "cm"))
            .putExtra("BODY_MEASUREMENT_ITEM", BodyMeasurementItem("height", "178"))
        val activity = Robolectric.buildActivity(BodyEditionActivity::class.java, intent).setup().get()
        // Drains the main looper so composition has run before the tree is read.
        ShadowLooper.idleMainLooper()

        val nodes = semanticsNodes(activity.window.decorView)
        assertEquals("Height", text(nodes, "accountTitle", SemanticsProperties.Text))
        // The value field is editable, so its text sits under EditableText rather than Text. A
        // missing property gives null, which fails the equality.
        assertEquals("178", nodes.first { tag(it) == "bodyValue" }.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    @Test
    fun withoutAReferentialTheScreenFails() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BodyEditionActivity::class.java)
        // runCatching keeps the exception thrown during setup so its message can be compared. A
        // null error means setup succeeded, and the assertion fails.
        val error = runCatching { Robolectric.buildActivity(BodyEditionActivity::class.java, intent).setup() }
            .exceptionOrNull()
        assertEquals("body referential cannot be null", error?.message)
    }

    @Test
    fun savesTheTypedValueAndKeepsTheScreenWhenTheBackendRefusesIt() {
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        // The backend refuses a value for "waist", so the save ends in the error node and the
        // screen stays open.
        val unknown = open(BodyReferential("waist", "Waist", "cm"))
        setText(unknown, "bodyValue", "42")
        click(unknown, "bodySave")
        waitFor { node(unknown, "bodyError") != null }
        assertNotNull(node(unknown, "bodyError"))
        assertFalse(unknown.isFinishing)

        // A second screen, for "weight", which the backend accepts; it finishes with RESULT_OK
        // once the save returns.
        val activity = open(BodyReferential("weight", "Weight", "kg"))
        setText(activity, "bodyValue", "72")
        click(activity, "bodySave")
        waitFor { activity.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).resultCode)
        val stored = JSONObject(MemberApi.call("GET", "/user/me/body")).getJSONArray("measurements")
        // Scans the measurements for the weight entry rather than taking an index, so seeded
        // entries such as height do not shift it. The value is stored as the string "72".
        assertEquals("72", (0 until stored.length()).map { stored.getJSONObject(it) }.first { it.getString("referential_id") == "weight" }.getString("value"))
    }

    /**
     * Passes only REFERENTIAL_ITEM, and the save test types the value itself.
     */
    private fun open(referential: BodyReferential): BodyEditionActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BodyEditionActivity::class.java).putExtra("REFERENTIAL_ITEM", referential)
        return Robolectric.buildActivity(BodyEditionActivity::class.java, intent).setup().get()
    }

    /**
     * Joins the AnnotatedString pieces of the given property on the first node carrying the tag.
     * The property missing makes the !! throw.
     */
    private fun text(nodes: List<SemanticsNode>, tag: String, key: androidx.compose.ui.semantics.SemanticsPropertyKey<List<androidx.compose.ui.text.AnnotatedString>>): String =
        nodes.first { tag(it) == tag }.config.getOrNull(key)!!.joinToString("") { it.text }

}
