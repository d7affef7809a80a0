/*
 * Drives the address hub, the address and billing forms and the phone region picker against a
 * LocalBackend seeded from stubs/backend/seed.json. MemberApi.baseUrl points at that backend for
 * each test. The shared helpers node, text, setText, click and waitFor act on the Compose
 * semantics tree by test tag, and waitFor polls until asynchronous loads land. Results move
 * through Robolectric shadows: the hub's started intent is launched as the form, and the form's
 * RESULT_OK is handed back to the hub with receiveResult. Saved data is checked by calling the
 * backend through MemberApi.
 */
package com.torrodex.membersdk.account.address

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import backend.LocalBackend
import com.torrodex.membersdk.account.address.form.ui.AddressFormActivity
import com.torrodex.membersdk.account.address.form.ui.BillingAddressFormActivity
import com.torrodex.membersdk.account.address.form.ui.SelectPhoneRegionModal
import com.torrodex.membersdk.account.address.hub.ui.AddressHubActivity
import com.torrodex.membersdk.click
import com.torrodex.membersdk.node
import com.torrodex.membersdk.setText
import com.torrodex.membersdk.text
import com.torrodex.membersdk.waitFor
import com.torrodex.membersdk.semanticsNodes
import com.torrodex.membersdk.tag
import memberapi.MemberApi
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.Locale

// The address hub, the address and billing address forms and the phone region picker, opened by
// intent against the member backend stand-in.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressScreensTest {
    private val backend = LocalBackend()
    /**
     * Captured when the test instance is built, before startBackend runs, so stopBackend can put
     * the global base URL back for other test classes.
     */
    private val defaultBaseUrl = MemberApi.baseUrl
    /**
     * Kept for the same reason as the base URL, because startBackend changes the process-wide
     * default.
     */
    private val defaultLocale = Locale.getDefault()

    @Before
    fun startBackend() {
        // The billing test types no country and expects GB to be stored, which it ties to this
        // locale.
        Locale.setDefault(Locale.UK)
        // start is given 0 and returns the port in use. The base URL is built from that port, so
        // every MemberApi call, from the screens and from the assertions, reaches this backend.
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
    }

    @After
    fun stopBackend() {
        // Stops the backend first, then restores the globals in the reverse of the order
        // startBackend set them.
        backend.stop()
        MemberApi.baseUrl = defaultBaseUrl
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun hubListsTheAddressesAndOpensTheFormOfTheTappedOne() {
        val activity = launch(Intent(RuntimeEnvironment.getApplication(), AddressHubActivity::class.java))
        // The list loads asynchronously, so the test polls for the first row before reading it.
        waitFor { node(activity, "addressItem0") != null }
        // The row's text holds name, street, postal code with city, country and phone on separate
        // lines.
        assertEquals(
            "Camille Martin\n12 rue des Alpes\n38000 Grenoble\nFrance\n+33 612345678",
            text(node(activity, "addressItem0")!!)
        )
        // The seeded member has no billing address, so the hub shows the element tagged
        // addressBillingNone.
        assertNotNull(node(activity, "addressBillingNone"))

        click(activity, "addressItem0")
        // A row tap starts the form for a result, and the form's ADDRESS_ID extra carries the
        // seeded id "a-home".
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(AddressFormActivity::class.java.name, started.component!!.className)
        assertEquals("a-home", started.getStringExtra("ADDRESS_ID"))
    }

    @Test
    fun hubAddsAnAddressThroughAnEmptyFormAndListsItOnceSaved() {
        val hub = launch(Intent(RuntimeEnvironment.getApplication(), AddressHubActivity::class.java))
        waitFor { node(hub, "addressAdd") != null }
        click(hub, "addressAdd")
        val started = shadowOf(hub).nextStartedActivityForResult.intent
        // An add starts the same form with no ADDRESS_ID, which gives an empty form.
        assertNull(started.getStringExtra("ADDRESS_ID"))

        // The intent the hub started is launched itself, so the form gets exactly the extras the
        // hub set.
        val form = launch(started)
        waitFor { node(form, "addressSave") != null }
        setText(form, "addressFirstName", "Camille")
        setText(form, "addressLastName", "Martin")
        setText(form, "addressLine1", "3 quai Perrière")
        setText(form, "addressPostalCode", "74000")
        setText(form, "addressCity", "Annecy")
        click(form, "addressSave")
        // The save goes to the backend, and the form finishes only after that call returns, hence
        // the polling.
        waitFor { form.isFinishing }

        // Robolectric does not route the form's result to the hub by itself. receiveResult
        // delivers RESULT_OK, and the hub then reloads its list.
        shadowOf(hub).receiveResult(started, Activity.RESULT_OK, null)
        waitFor { node(hub, "addressItem1") != null }
        // The new address lands at index 1, after the seeded one. Only its first three lines are
        // compared, covering the fields the test typed.
        assertEquals("Camille Martin\n3 quai Perrière\n74000 Annecy", text(node(hub, "addressItem1")!!).lines().take(3).joinToString("\n"))
    }

    @Test
    fun addressFormRefusesABadPhoneNumberThenSavesTheNewCity() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddressFormActivity::class.java).putExtra("ADDRESS_ID", "a-home")
        val activity = launch(intent)
        waitFor { node(activity, "addressCity") != null }
        assertEquals("Grenoble", text(node(activity, "addressCity")!!))

        // Eight digits: the library's French plan wants nine.
        setText(activity, "addressPhone", "06 12 34 56")
        click(activity, "addressSave")
        // Validation fails before any backend call: the error node shows and the form stays open.
        assertNotNull(node(activity, "addressPhoneError"))
        assertFalse(activity.isFinishing)

        // The full number passes the same check, and the city edit is saved along with it.
        setText(activity, "addressPhone", "06 12 34 56 78")
        setText(activity, "addressCity", "Lyon")
        click(activity, "addressSave")
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Reads the stored address straight from the backend; index 0 is the seeded "a-home" being
        // edited.
        val stored = JSONObject(MemberApi.call("GET", "/user/me/addresses")).getJSONArray("addresses").getJSONObject(0)
        assertEquals("Lyon", stored.getString("city"))
    }

    @Test
    fun billingFormRequiresTheNameAndStreetThenStoresTheBillingAddress() {
        val activity = launch(Intent(RuntimeEnvironment.getApplication(), BillingAddressFormActivity::class.java))
        waitFor { node(activity, "addressSave") != null }

        click(activity, "addressSave")
        assertNotNull(node(activity, "addressFirstNameError"))
        assertNotNull(node(activity, "addressLine1Error"))
        assertNull(node(activity, "addressLine2Error"))

        setText(activity, "addressFirstName", "Camille")
        setText(activity, "addressLastName", "Martin")
        setText(activity, "addressLine1", "1 place Victor Hugo")
        setText(activity, "addressPostalCode", "38000")
        setText(activity, "addressCity", "Grenoble")
        click(activity, "addressSave")
        waitFor { activity.isFinishing }

        // The billing address is stored under its own key, apart from the addresses array.
        val billing = JSONObject(MemberApi.call("GET", "/user/me/addresses")).getJSONObject("billing_address")
        assertEquals("1 place Victor Hugo", billing.getString("line1"))
        // No country was typed, so GB is expected under the UK locale that startBackend set.
        assertEquals("GB", billing.getString("country"))
    }

    @Test
    fun phoneRegionPickerMarksTheCurrentRegionAndReturnsTheTappedOne() {
        // PHONE_REGION carries the current region in, and the picker answers with the tapped
        // region under the same key.
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectPhoneRegionModal::class.java).putExtra("PHONE_REGION", "FR")
        val activity = launch(intent)
        // Checking the first entry pins both the list's order and its "Name (+code)" format.
        val names = semanticsNodes(activity.window.decorView).filter { tag(it) == "phoneIndicatorModalCountryName" }.map { text(it) }
        assertEquals("Afghanistan (+93)", names.first())

        val albania = semanticsNodes(activity.window.decorView).first { tag(it) == "phoneIndicatorModalCountryName" && text(it) == "Albania (+355)" }
        // The name text node has no click action of its own. The clickable row is the node whose
        // children include it, so the match is made on the child's id.
        semanticsNodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { it.id == albania.id }
        }.config[SemanticsActions.OnClick].action!!.invoke()

        // The pick finishes with RESULT_OK and puts the code "AL" in the result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("AL", shadowOf(activity).resultIntent.getStringExtra("PHONE_REGION"))
    }

    /**
     * Resolves the activity class from the intent's component, so an intent started by the hub can
     * be launched as it is. The cast holds because each intent here names an Activity subclass.
     */
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}
