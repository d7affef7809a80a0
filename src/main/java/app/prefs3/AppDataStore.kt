/*
 * Declares the app's single preferences DataStore, named app_prefs, and the keys used to read and
 * write it; @file:JvmName exposes them to Java as static members of AppDataStore.
 */
@file:JvmName("AppDataStore")

package app.prefs3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The delegate creates the store once per process; SupervisorJob keeps one failed child coroutine
 * from cancelling the whole IO scope.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "app_prefs",
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
)

@JvmField val userAgentKey = stringPreferencesKey("userAgent")
@JvmField val tutorialSeenKey = booleanPreferencesKey("tutorialSeen")

@JvmField val notificationRequestSeenKey = booleanPreferencesKey("notificationRequestSeen")

@JvmField val newsletterOptinStateKey = stringPreferencesKey("newsletterOptinState")
@JvmField val locationPermissionRequestedKey = booleanPreferencesKey("locationPermissionRequested")
