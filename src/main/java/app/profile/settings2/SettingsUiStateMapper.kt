package app.profile.settings2

import app.connection.ConnectionStatus

/**
 * Combines the login status with the easter-egg state into the settings screen's state: the
 * account rows show as logged in only for CONNECTED.
 */
class SettingsUiStateMapper : suspend (ConnectionStatus, EasterEggState) -> SettingsUiState {
    override suspend fun invoke(status: ConnectionStatus, easterEggState: EasterEggState): SettingsUiState =
        SettingsUiState(status == ConnectionStatus.CONNECTED, easterEggState)
}
