/*
 * Opens the body measurements main screen against a LocalBackend seeded from
 * stubs/backend/seed.json. Each row's content is read as the list of its children's texts. A tap
 * on a row must start BodyEditionActivity for a result, with that row's BodyReferential in the
 * intent. MemberApi.baseUrl is global, so it is put back after the test.
 */
package com.torrodex.membersdk.account.body.ui

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.LocalBackend
import bodymodel.BodyReferential
import com.torrodex.membersdk.click
import com.torrodex.membersdk.node
import com.torrodex.membersdk.text
import com.torrodex.membersdk.waitFor
import memberapi.MemberApi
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

// The body measurements main screen, opened by intent, lists the referentials with the member's
// values from the member backend stand-in, and a tap opens the edition of that referential.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BodyMeasurementMainActivityTest {
    private val backend = LocalBackend()
    /**
     * Captured when the test instance is built, before the test changes it, so stopBackend can
     * restore it.
     */
    private val defaultBaseUrl = MemberApi.baseUrl

    @After
    fun stopBackend() {
        backend.stop()
        MemberApi.baseUrl = defaultBaseUrl
    }

    @Test
    fun listsTheMembersMeasurementsAndOpensTheEdition() {
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        val intent = Intent(RuntimeEnvironment.getApplication(), BodyMeasurementMainActivity::class.java)
        val activity = Robolectric.buildActivity(BodyMeasurementMainActivity::class.java, intent).setup().get()
        // Row tags join "bodyRow" with the referential id, so "bodyRowheight" is the height row.
        // Polling waits for the asynchronous load.
        waitFor { node(activity, "bodyRowheight") != null }

        // A set value shows with its unit ("178 cm"), and a missing one reads "Not set".
        assertEquals(listOf("Height", "178 cm"), texts(node(activity, "bodyRowheight")!!))
        assertEquals(listOf("Weight", "Not set"), texts(node(activity, "bodyRowweight")!!))

        click(activity, "bodyRowweight")
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(BodyEditionActivity::class.java.name, started.component!!.className)
        // The referential travels as a parcelable under REFERENTIAL_ITEM, and only its id is
        // compared.
        assertEquals("weight", started.getParcelableExtra<BodyReferential>("REFERENTIAL_ITEM")!!.id)
    }

    /**
     * mapNotNull drops children without a Text property, so the list holds only the text labels,
     * in child order.
     */
    private fun texts(row: SemanticsNode): List<String> =
        row.children.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } }
}
