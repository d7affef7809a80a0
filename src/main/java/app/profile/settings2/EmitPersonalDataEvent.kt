/*
 * Emits OPEN_PERSONAL_DATA into the settings view model's events, so it must run inside a
 * coroutine.
 */
package app.profile.settings2

import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel

suspend fun emitPersonalDataEvent(settingsViewModel: SettingsViewModel) =
    settingsViewModel.events.emit(SettingsAction.OPEN_PERSONAL_DATA)
