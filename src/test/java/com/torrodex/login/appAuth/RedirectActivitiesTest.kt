/*
 * Launches the two redirect activities under Robolectric with intents built from AppAuth
 * exceptions. Outcomes are read from callbacks set on the AuthManager taken from Koin's global
 * context. A denied authorisation is expected to finish the activity, report exactly one non-null
 * error and leave the store unauthorised. A logout intent without an exception is expected to
 * report no error, and a cancelled one an error. Both activities are expected to finish, with the
 * stored scope cleared.
 */
package com.torrodex.login.appAuth

import android.content.Intent
import app.auth.result.LogoutResult
import app.auth2.AuthManager
import app.json.WrappedAuthException
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The OIDC redirect activities hand the sign-in service's answer to the login SDK's AuthManager
// (from the Application's Koin): a refused sign-in completes the login with the mapped error; a
// logout clears the stored state and reports success, or the mapped error.
@RunWith(RobolectricTestRunner::class)
class RedirectActivitiesTest {

    @Test
    fun aRefusedSignInCompletesTheLoginWithItsError() {
        val authManager = GlobalContext.get().get<AuthManager>()
        val completed = mutableListOf<WrappedAuthException?>()
        authManager.onLoginComplete = { _, error -> completed += error }
        // AppAuth's toIntent puts the exception into the intent's extras, and setClass aims the
        // intent at the activity under test.
        val intent = AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.toIntent()
            .setClass(RuntimeEnvironment.getApplication(), ProcessAuthorizeActivity::class.java)

        val activity = Robolectric.buildActivity(ProcessAuthorizeActivity::class.java, intent).create().get()

        assertTrue(activity.isFinishing)
        assertEquals(1, completed.size)
        assertNotNull(completed[0])
        assertFalse(authManager.authStore.read().isAuthorized)
    }

    @Test
    fun logoutClearsTheStoredStateAndReportsItsOutcome() {
        val authManager = GlobalContext.get().get<AuthManager>()
        val results = mutableListOf<LogoutResult>()
        authManager.onLogoutComplete = { results += it }
        // A state with a scope is stored first, so a null scope afterwards shows that the logout
        // cleared it.
        authManager.authStore.write(AuthState.jsonDeserialize("{\"scope\":\"openid\"}"))

        val done = Robolectric.buildActivity(
            ProcessLogoutActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ProcessLogoutActivity::class.java)
        ).create().get()
        // The results list fills in launch order, so index 0 belongs to the plain logout and index
        // 1 to the cancelled one.
        val refused = Robolectric.buildActivity(
            ProcessLogoutActivity::class.java,
            AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.toIntent()
                .setClass(RuntimeEnvironment.getApplication(), ProcessLogoutActivity::class.java)
        ).create().get()

        assertTrue(done.isFinishing && refused.isFinishing)
        assertNull(authManager.authStore.read().scope)
        assertNull(results[0].error)
        assertNotNull(results[1].error)
    }
}
