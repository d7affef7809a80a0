/*
 * Starts LocalBackend before each test and points MemberApi.baseUrl at it, then restores the
 * previous URL afterwards, so the screens' member calls reach the seeded backend. Each screen is
 * launched by intent and read through Compose test tags using the shared screen helpers. The
 * helpers wait on the main looper until a tagged node appears. The edition test runs the
 * dashboard-to-edition round trip: a future birth date is refused, and a new first name is saved
 * and checked on the backend. The result is then passed back to the dashboard, which is expected
 * to show the new name.
 */
package com.torrodex.membersdk.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import backend.LocalBackend
import com.torrodex.membersdk.account.editinformation.ui.EditInformationActivity
import com.torrodex.membersdk.account.editinformation.ui.EditInformationDashboardActivity
import com.torrodex.membersdk.account.homepage.ui.AccountHomePageActivity
import com.torrodex.membersdk.account.loyalty.ui.LoyaltyCardModal
import com.torrodex.membersdk.click
import com.torrodex.membersdk.node
import com.torrodex.membersdk.setText
import com.torrodex.membersdk.text
import com.torrodex.membersdk.waitFor
import memberapi.MemberApi
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

// The account home page, the personal information dashboard and edition, and the loyalty card,
// each opened by intent against the member backend stand-in.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountHomeScreensTest {
    private val backend = LocalBackend()
    /**
     * This value is read when the instance is built, before startBackend changes it, so
     * stopBackend can put the original URL back.
     */
    private val defaultBaseUrl = MemberApi.baseUrl

    @Before
    fun startBackend() {
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
    }

    @After
    fun stopBackend() {
        backend.stop()
        // MemberApi.baseUrl lives outside this class, and leaving the test URL in it would send
        // later tests to a stopped backend.
        MemberApi.baseUrl = defaultBaseUrl
    }

    @Test
    fun homePageGreetsTheMemberAndOpensTheLoyaltyCard() {
        val activity = launch(AccountHomePageActivity::class.java)
        // waitFor gives up silently, so a node that never appears fails at the !! below, not here.
        waitFor { node(activity, "homeGreeting") != null }
        assertEquals("Hello Camille", text(node(activity, "homeGreeting")!!))
        // The first argument is the message JUnit prints when the texts differ.
        assertEquals("Addresses shown", "My addresses", text(node(activity, "homeAddresses")!!))

        click(activity, "homeLoyaltyCard")
        // The loyalty card is started for a result, so the test reads it from the
        // started-for-result queue without launching it.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoyaltyCardModal::class.java.name, started.intent.component!!.className)
    }

    @Test
    fun dashboardShowsTheMembersInformation() {
        val activity = launch(EditInformationDashboardActivity::class.java)
        waitFor { node(activity, "infoFirstName") != null }
        assertEquals("Camille", text(node(activity, "infoFirstName")!!))
        assertEquals("Martin", text(node(activity, "infoLastName")!!))
        assertEquals("1990-05-14", text(node(activity, "infoBirthDate")!!))
        assertEquals("Female", text(node(activity, "infoGender")!!))
    }

    @Test
    fun editionFromTheDashboardRefusesAFutureBirthDateThenSavesTheNewNameTheDashboardShows() {
        val dashboard = launch(EditInformationDashboardActivity::class.java)
        waitFor { node(dashboard, "infoEdit") != null }
        click(dashboard, "infoEdit")
        // The edition screen is built from the dashboard's own started intent, so it gets whatever
        // extras the dashboard set.
        val edition = shadowOf(dashboard).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(EditInformationActivity::class.java, edition).setup().get()
        waitFor { node(activity, "infoFirstName") != null }

        // A future birth date is expected to show an error node and keep the screen open, so
        // nothing is saved yet.
        setText(activity, "infoBirthDate", "2999-01-01")
        click(activity, "infoSave")
        assertNotNull(node(activity, "infoBirthDateError"))
        assertFalse(activity.isFinishing)

        // The valid date is restored before the name changes, so the second save differs from the
        // stored data only in the first name.
        setText(activity, "infoBirthDate", "1990-05-14")
        setText(activity, "infoFirstName", "Camila")
        click(activity, "infoSave")
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Camila", JSONObject(MemberApi.call("GET", "/user/me/identity")).getString("first_name"))
        // Robolectric does not pass the edition's result back on its own, so receiveResult hands
        // it to the dashboard, which is expected to reload the name.
        shadowOf(dashboard).receiveResult(edition, Activity.RESULT_OK, null)
        waitFor { text(node(dashboard, "infoFirstName")!!) == "Camila" }
        assertEquals("Camila", text(node(dashboard, "infoFirstName")!!))
    }

    @Test
    fun loyaltyCardShowsTheHolderAndTheCardNumber() {
        val activity = launch(LoyaltyCardModal::class.java)
        waitFor { node(activity, "loyaltyNumber") != null }
        assertEquals("Camille Martin", text(node(activity, "loyaltyHolder")!!))
        assertEquals("2090 1234 5678 9012", text(node(activity, "loyaltyNumber")!!))
    }

    /**
     * setup runs create, start, post-create, resume and visible, so the screen is composed before
     * the first wait.
     */
    private fun <T : Activity> launch(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup().get()
}
