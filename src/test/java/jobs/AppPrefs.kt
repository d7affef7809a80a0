package jobs

import androidx.datastore.preferences.core.edit
import app.prefs3.dataStore
import app.prefs3.notificationRequestSeenKey
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

// The user answered the home screen's one-time notification ask before (else its sheet covers the
// tab first opened). Tests that call this clear the "app_prefs" DataStore after them.
fun notificationAskAnswered() {
    runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it[notificationRequestSeenKey] = true } }
}

// The "app_prefs" DataStore is one instance per process (screens mark the notification ask seen):
// leave it empty for the next test.
fun clearAppPrefs() {
    runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
}
