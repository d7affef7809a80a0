/*
 * Drives SDKCompleteProfileActivity under Robolectric against a LocalBackend started inside the
 * test. An empty submission is expected to mark each required field and keep the form shown. A
 * filled form sent to the running backend is expected to end the screen with RESULT_OK and the
 * names as extras, with the backend storing them. A form sent to a port whose backend was stopped
 * is expected to end in the Failed state, showing the form again with the loader hidden.
 */
package com.torrodex.login.profile.ui

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import backend.LocalBackend
import memberapi.MemberApi
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import sdk.LoginSdk
import sdk.LoginSdkConfig
import java.io.File

// A plain Application: the login SDK opens this screen by intent, not from the app's start.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SDKCompleteProfileActivityTest {
    /**
     * A new backend is made for each test instance, and stopBackend runs after every test whether
     * or not that test started it.
     */
    private val backend = LocalBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun validatingAnEmptyFormMarksEveryRequiredField() {
        val activity = Robolectric.buildActivity(SDKCompleteProfileActivity::class.java).setup().get()
        // Idling lets work posted during setup finish before the click.
        ShadowLooper.idleMainLooper()

        activity.binding.validateButton.performClick()
        ShadowLooper.idleMainLooper()

        val required = activity.getString(com.torrodex.login.R.string.required_field)
        assertEquals(required, activity.binding.firstNameL.error)
        assertEquals(required, activity.binding.lastNameL.error)
        assertEquals(required, activity.binding.birthDateL.error)
        assertEquals(required, activity.binding.errorGender.text.toString())
        assertEquals(View.VISIBLE, activity.binding.llProfile.visibility)
    }

    // The host (the login SDK) starts the screen by intent; the form is filled as a member does.
    private fun submitFilledForm(base: String): SDKCompleteProfileActivity {
        // The base URL is set on LoginSdk before the activity is built, since the intent carries
        // no URL.
        LoginSdk.configuration = LoginSdkConfig(base)
        val intent = Intent(RuntimeEnvironment.getApplication(), SDKCompleteProfileActivity::class.java)
        val activity = Robolectric.buildActivity(SDKCompleteProfileActivity::class.java, intent).setup().get()
        with(activity.binding) {
            firstName.setText("Louis")
            lastName.setText("Bernard")
            birthDate.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1985, 2, 9) }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()   // the dialog delivers its button click through the main looper
            male.performClick()
            validateButton.performClick()
        }
        return activity
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about five seconds, so results posted from the
     * network call can reach the screen. When time runs out it returns quietly and leaves the
     * asserts to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun aFilledFormIsSentToTheMemberBackendAndEndsTheScreenWithTheNames() {
        // The port that start returns goes into the base URL, so the test needs no fixed free
        // port.
        val base = "http://127.0.0.1:${backend.start(0, File("stubs/backend/seed.json"))}/api/v1/member"
        val activity = submitFilledForm(base)
        idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Louis", shadowOf(activity).resultIntent.getStringExtra("FIRST_NAME"))
        assertEquals("Bernard", shadowOf(activity).resultIntent.getStringExtra("LAST_NAME"))
        // The backend is queried directly, so the check covers what was saved there and not only
        // what the screen returned.
        val stored = JSONObject(MemberApi.call("GET", "/user/me/identity", base = base))
        // The four fields are joined into one string, with the birth date in year-month-day form
        // and the gender set by the male tap.
        assertEquals("Louis Bernard 1985-03-09 MALE", listOf("first_name", "last_name", "birth_date", "gender").joinToString(" ") { stored.getString(it) })
    }

    @Test
    fun aFailedSaveShowsTheFormAgainWithTheErrorAndKeepsTheScreenOpen() {
        val port = backend.start(0, File("stubs/backend/seed.json"))
        // Stopping the backend right after it starts leaves a port with nothing listening, so the
        // save cannot connect.
        backend.stop()
        val activity = submitFilledForm("http://127.0.0.1:$port/api/v1/member")
        // The failure text is expected in the gender error view, so the wait ends once that view
        // shows any text.
        idleUntil { activity.binding.errorGender.text.isNotEmpty() }

        assertTrue(activity.viewModel.uiState.value is profileviewmodel.Failed)
        assertFalse(activity.isFinishing)
        assertEquals(View.VISIBLE, activity.binding.llProfile.visibility)
        assertEquals(View.GONE, activity.binding.pbLoading.visibility)
    }
}
