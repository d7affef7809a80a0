package com.torrodex.outdoor.onboarding.ui.splash

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.prefs3.SettingsRepository
import app.prefs3.dataStore
import app.prefs3.tutorialSeenKey
import app.session.AnrLogHandler
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * The splash screen's tutorial check over the settings repository the handler holds: true until
 * the tutorial has been marked seen (app.prefs3.MarkTutorialSeen stores TRUE under the
 * "tutorialSeen" name).
 */
suspend fun AnrLogHandler.shouldShowTutorial(): Boolean {
    val settings = repository as SettingsRepository
    val seen = settings.context.dataStore.data.map { it[booleanPreferencesKey(tutorialSeenKey.name)] }.firstOrNull()
    return seen != true
}
