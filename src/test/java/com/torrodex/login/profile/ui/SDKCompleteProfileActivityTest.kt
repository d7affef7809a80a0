package com.torrodex.login.profile.ui

import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// A plain Application: the login SDK opens this screen by intent, not from the app's start.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SDKCompleteProfileActivityTest {

    @Test
    fun validatingAnEmptyFormMarksEveryRequiredField() {
        val activity = Robolectric.buildActivity(SDKCompleteProfileActivity::class.java).setup().get()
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
}
