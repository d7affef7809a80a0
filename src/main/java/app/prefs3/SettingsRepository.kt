/*
 * Reads and writes the app's stored preferences. Each getter takes the first value of the
 * DataStore flow and falls back to false or UNKNOWN when a key is absent, so callers never get
 * null. Writes go through DataStore.edit.
 */
package app.prefs3

import android.content.Context
import android.os.Build
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

class SettingsRepository(val context: Context) {

    suspend fun readStoredEnum(): SurveyPromptState {
        val name = context.dataStore.data.map { it[newsletterOptinStateKey] }.firstOrNull()
        // Matches the stored string by label; a missing key and an unknown label both give
        // UNKNOWN.
        return SurveyPromptState.values().find { it.label == name } ?: SurveyPromptState.UNKNOWN
    }

    suspend fun isNotificationRequestSeen(): Boolean {
        val value = context.dataStore.data.map { prefs ->
            prefs[notificationRequestSeenKey]
        }.firstOrNull()
        return value ?: false
    }

    suspend fun isLocationPermissionRequested(): Boolean {
        val value = context.dataStore.data.map { prefs ->
            prefs[locationPermissionRequestedKey]
        }.firstOrNull()
        return value ?: false
    }

    /** Marks the location permission as asked (explore's start asks it once). */
    suspend fun setLocationPermissionRequested() {
        @Suppress("UNCHECKED_CAST")
        context.dataStore.edit(MarkLocationPermissionRequested(2, null) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun isSdkVersionChanged(): Boolean {
        val prefs = context.dataStore.data.firstOrNull()

        // An unreadable stored value counts as missing
        val storedUserAgent: DatastoreUserAgent? =
            prefs?.get(userAgentKey)?.let { json ->
                runCatching { Json.decodeFromString(DatastoreUserAgent.Companion.serializer(), json) as DatastoreUserAgent }.getOrNull()
            }

        // True when the stored user agent is missing, can't be decoded, or differs from the device
        // SDK level, for example a value saved for SDK 33 read on an SDK 34 device.
        return storedUserAgent != DatastoreUserAgent(
            Build.VERSION.SDK_INT.toString()
        )
    }

    suspend fun isNewsletterOptedIn(): Boolean {
        val value = context.dataStore.data.map { prefs ->
            prefs[tutorialSeenKey]
        }.firstOrNull()
        return value ?: false
    }


    /**
     * Stores the label rather than the enum name, because the label is what readStoredEnum
     * matches.
     */
    suspend fun saveChoice(choice: SurveyPromptState) {
        context.dataStore.edit { prefs ->
            prefs[newsletterOptinStateKey] = choice.label
        }
    }
}
