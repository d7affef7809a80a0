package app.prefs3

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application: this test is about the store, not the app's start.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsRepositoryTest {

    // One test: the "app_prefs" DataStore is one instance per process.
    @Test
    fun storesChoicesFlagsAndUserAgentInAppPrefs() = runBlocking {
        val repository = SettingsRepository(RuntimeEnvironment.getApplication())

        // Nothing stored yet: defaults, and a missing user agent counts as an SDK change.
        assertEquals(SurveyPromptState.UNKNOWN, repository.readStoredEnum())
        assertFalse(repository.isNotificationRequestSeen())
        assertFalse(repository.isLocationPermissionRequested())
        assertTrue(repository.isSdkVersionChanged())

        // The choice is stored by its label and read back as the same constant.
        repository.saveChoice(SurveyPromptState.ASK_TO_OPTIN)
        assertEquals(SurveyPromptState.ASK_TO_OPTIN, repository.readStoredEnum())
        repository.saveChoice(SurveyPromptState.ALREADY_ASKED)
        assertEquals(SurveyPromptState.ALREADY_ASKED, repository.readStoredEnum())
        // The choice and the tutorial flag are kept under their own names: marking the tutorial
        // seen leaves the choice, and the store's own choice edit is read back.
        @Suppress("UNCHECKED_CAST")
        repository.context.dataStore.edit(MarkTutorialSeen(2, null) as suspend (MutablePreferences) -> Unit)
        assertEquals(SurveyPromptState.ALREADY_ASKED, repository.readStoredEnum())
        @Suppress("UNCHECKED_CAST")
        repository.context.dataStore.edit(SaveNewsletterOptinState(SurveyPromptState.ASK_TO_OPTIN, null) as suspend (MutablePreferences) -> Unit)
        assertEquals(SurveyPromptState.ASK_TO_OPTIN, repository.readStoredEnum())

        // The store's own edit lambdas set the flags and the user agent JSON.
        @Suppress("UNCHECKED_CAST")
        repository.context.dataStore.edit(MarkNotificationRequestSeen(2, null) as suspend (MutablePreferences) -> Unit)
        @Suppress("UNCHECKED_CAST")
        repository.context.dataStore.edit(MarkLocationPermissionRequested(2, null) as suspend (MutablePreferences) -> Unit)
        @Suppress("UNCHECKED_CAST")
        repository.context.dataStore.edit(SaveUserAgent(2, null) as suspend (MutablePreferences) -> Unit)
        assertTrue(repository.isNotificationRequestSeen())
        assertTrue(repository.isLocationPermissionRequested())
        // The stored user agent decodes to the current one, so no change is reported.
        assertFalse(repository.isSdkVersionChanged())

        // An unknown stored label reads as UNKNOWN, and an undecodable user agent as a change.
        repository.context.dataStore.edit {
            it[newsletterOptinStateKey] = "something_else"
            it[userAgentKey] = "{\"operating_system\":\"ANDROID\"}"
        }
        assertEquals(SurveyPromptState.UNKNOWN, repository.readStoredEnum())
        assertTrue(repository.isSdkVersionChanged())
    }
}
