/*
 * Opens ConsentActivity with and without the ACTIVATE_CONSENT extra. With the extra, the switch
 * starts in that state, and confirming finishes the screen with the switched value as its result.
 * Without the extra, setup throws.
 */
package com.torrodex.membersdk.membership.consent.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.torrodex.membersdk.semanticsNodes

// The membership consent screen, opened by intent with the consent state it starts from.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentActivityTest {

    @Test
    fun showsThePassedStateAndReturnsTheChosenOne() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ConsentActivity::class.java)
            .putExtra("ACTIVATE_CONSENT", true)
        val activity = Robolectric.buildActivity(ConsentActivity::class.java, intent).setup().get()
        // Runs pending main looper tasks so the Compose nodes exist before they are read.
        ShadowLooper.idleMainLooper()

        val switch = node(activity, "consentSwitch")
        assertEquals(ToggleableState.On, switch.config.getOrNull(SemanticsProperties.ToggleableState))
        // Turns the switch from on to off through its click action.
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the toggle settle before the confirm tap.
        ShadowLooper.idleMainLooper()
        node(activity, "consentConfirm").config[SemanticsActions.OnClick].action!!.invoke()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The default of true means a missing extra also fails this check.
        assertEquals(false, shadowOf(activity).resultIntent.getBooleanExtra("ACTIVATE_CONSENT", true))
    }

    @Test
    fun withoutExtrasTheScreenFails() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ConsentActivity::class.java)
        // runCatching keeps the exception thrown while the screen is created.
        val error = runCatching { Robolectric.buildActivity(ConsentActivity::class.java, intent).setup() }
            .exceptionOrNull()
        // If nothing was thrown, the message is null and this check fails.
        assertEquals("activateConsent state should be not null", error?.message)
    }

    /**
     * Unlike a nullable lookup, first throws when no node has the tag.
     */
    private fun node(activity: Activity, tag: String): SemanticsNode =
        semanticsNodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

}
