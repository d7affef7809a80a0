package app.profile.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.profile.settings2.SettingsAction
import app.profile.settings2.SettingsUiState
import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Plain form of the settings screen (`/profile/settings`): the first commit names it
 * (app.profile.settings.e0_2.r) but holds no body.
 * Each row emits its SettingsAction on the view model's events; the screen collects them and
 * calls the matching callback (web pages in the browser tab, the brand-account screen, logout,
 * back); cookies open the consent preferences. The logout row shows only when a user is logged in.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProfileSettingsScreen(
    onEditProfile: () -> Unit,
    onDecathlonClub: () -> Unit,
    onDecathlonAccount: () -> Unit,
    onPersonalData: () -> Unit,
    onLegalNotice: () -> Unit,
    onAccessibility: () -> Unit,
    onLogout: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    val uiState by (viewModel._uiState as StateFlow<SettingsUiState>).collectAsState()
    val activity = LocalContext.current as? FragmentActivity
    val events = viewModel.events as MutableSharedFlow<SettingsAction>
    LaunchedEffect(viewModel) {
        (viewModel.eventFlow as SharedFlow<SettingsAction>).collect { event ->
            when (event) {
                SettingsAction.ON_BACK -> onBack()
                SettingsAction.OPEN_EDIT_PROFILE -> onEditProfile()
                SettingsAction.OPEN_DECATHLON_CLUB -> onDecathlonClub()
                SettingsAction.OPEN_DECATHLON_ACCOUNT -> onDecathlonAccount()
                SettingsAction.OPEN_COOKIES ->
                    if (activity != null) viewModel.consentManager.showPreferences(activity)
                    // Sent from the view model's scope: this collector is the event's only receiver.
                    else viewModel.viewModelScope.launch { events.emit(SettingsAction.ERROR) }
                SettingsAction.OPEN_PERSONAL_DATA -> onPersonalData()
                SettingsAction.OPEN_LEGAL_NOTICE_TERMS_OF_USE -> onLegalNotice()
                SettingsAction.OPEN_ACCESSIBILITY -> onAccessibility()
                SettingsAction.OPEN_LOGOUT -> onLogout()
                SettingsAction.ERROR -> Unit
            }
        }
    }
    val send: (SettingsAction) -> Unit = { action -> viewModel.viewModelScope.launch { events.emit(action) } }
    Column(modifier.verticalScroll(rememberScrollState())) {
        TextButton(onClick = { send(SettingsAction.ON_BACK) }) { Text(stringResource(R.string.account_back_cta)) }
        SettingsItemRow(stringResource(R.string.settings_screen_edit_profile)) { send(SettingsAction.OPEN_EDIT_PROFILE) }
        SettingsItemRow(stringResource(R.string.settings_screen_club_points)) { send(SettingsAction.OPEN_DECATHLON_CLUB) }
        SettingsItemRow(stringResource(R.string.settings_screen_account)) { send(SettingsAction.OPEN_DECATHLON_ACCOUNT) }
        SettingsItemRow(stringResource(R.string.settings_screen_cookies)) { send(SettingsAction.OPEN_COOKIES) }
        SettingsItemRow(stringResource(R.string.settings_screen_personal_data)) { send(SettingsAction.OPEN_PERSONAL_DATA) }
        SettingsItemRow(stringResource(R.string.settings_screen_legal_notice)) { send(SettingsAction.OPEN_LEGAL_NOTICE_TERMS_OF_USE) }
        SettingsItemRow(stringResource(R.string.settings_screen_accessibility)) { send(SettingsAction.OPEN_ACCESSIBILITY) }
        if (uiState.isLogin) {
            SettingsItemRow(stringResource(R.string.settings_screen_logout)) { send(SettingsAction.OPEN_LOGOUT) }
        }
    }
}

@Composable
private fun SettingsItemRow(title: String, onClick: () -> Unit) {
    Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
}
