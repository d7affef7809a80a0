package jobs

import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.prefs3.dataStore
import app.prefs3.locationPermissionRequestedKey
import app.prefs3.notificationRequestSeenKey
import app.prefs3.tutorialSeenKey
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The user answered the home screen's one-time notification ask before (else its sheet covers the
// tab first opened). Tests that call this clear the "app_prefs" DataStore after them.
fun notificationAskAnswered() = editAppPrefs { it[notificationRequestSeenKey] = true }

// The tutorial was seen before (the splash goes on to the home).
fun tutorialSeen() = editAppPrefs { it[tutorialSeenKey] = true }

// Explore asked for the location permission before (a later start: explore loads around the camera).
fun locationPermissionAsked() = editAppPrefs { it[locationPermissionRequestedKey] = true }

// The "app_prefs" DataStore is one instance per process (screens mark the notification ask seen):
// leave it empty for the next test.
fun clearAppPrefs() = editAppPrefs { it.clear() }

/**
 * Edits the "app_prefs" DataStore from the test's main thread. The DataStore runs one edit at a
 * time and each edit's transform in its caller's context: an edit an app coroutine began on the
 * main dispatcher (the server check saving the user agent once the backend answers) waits for the
 * main looper, so the test's edit runs on a worker while the main looper keeps running (a
 * runBlocking edit on the main thread would wait behind it for ever).
 */
private fun editAppPrefs(transform: (MutablePreferences) -> Unit) {
    val store = RuntimeEnvironment.getApplication().dataStore
    val result = AtomicReference<Result<Unit>?>(null)
    thread { result.set(runCatching { runBlocking { store.edit(transform) }; Unit }) }
    while (result.get() == null) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    result.get()!!.getOrThrow()
}
