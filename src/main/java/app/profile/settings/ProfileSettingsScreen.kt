package app.profile.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.profile.settings2.LogoutClickAction
import app.profile.settings2.ReloadSettingsEffect
import app.profile.settings2.SettingsAction
import app.profile.settings2.SettingsClickAction
import app.profile.settings2.SettingsUiState
import app.profile.settings2.openDidomiConsent
import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Plain form of the settings screen (`/profile/settings`): the first commit names it
 * (app.profile.settings.e0_2.r) but holds no body.
 * Each row's click (SettingsClickAction, LogoutClickAction) emits its SettingsAction on the view
 * model's events; the screen collects them and calls the matching callback (web pages in the
 * browser tab, the brand-account screen, logout, back); cookies open the consent preferences. The
 * logout row shows only when a user is logged in; the version row counts the easter-egg clicks,
 * and the view model's easter-egg state shows the egg.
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
    // On show the first commit's settings effect (ReloadSettingsEffect) tags the screen's view.
    LaunchedEffect(viewModel, block = ReloadSettingsEffect(viewModel, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(viewModel) {
        (viewModel.eventFlow as SharedFlow<SettingsAction>).collect { event ->
            when (event) {
                SettingsAction.ON_BACK -> onBack()
                SettingsAction.OPEN_EDIT_PROFILE -> onEditProfile()
                SettingsAction.OPEN_DECATHLON_CLUB -> onDecathlonClub()
                SettingsAction.OPEN_DECATHLON_ACCOUNT -> onDecathlonAccount()
                // The first commit's consent opener, launched from the view model's scope as its
                // settings collector does: without an activity it emits ERROR, which this collector receives.
                SettingsAction.OPEN_COOKIES -> viewModel.viewModelScope.launch { openDidomiConsent(activity, viewModel) }
                SettingsAction.OPEN_PERSONAL_DATA -> onPersonalData()
                SettingsAction.OPEN_LEGAL_NOTICE_TERMS_OF_USE -> onLegalNotice()
                SettingsAction.OPEN_ACCESSIBILITY -> onAccessibility()
                SettingsAction.OPEN_LOGOUT -> onLogout()
                SettingsAction.ERROR -> Unit
            }
        }
    }
    // Each row's click is the first commit's settings click (SettingsClickAction: tracks the entry,
    // then emits its event; kind 8, the version row, counts towards the easter egg).
    val click: (Int) -> () -> Unit = { kind -> SettingsClickAction(kind, viewModel) }
    // The easter egg, once the version row has its ten clicks: an egg under it, and the screen
    // upside down when the remote config reverses it (is_easter_egg_reverse).
    val easterEgg = uiState.easterEggState
    Column(modifier.verticalScroll(rememberScrollState()).rotate(if (easterEgg.showEaster && easterEgg.isReverse) 180f else 0f)) {
        TextButton(onClick = click(0)) { Text(stringResource(R.string.account_back_cta)) }
        SettingsItemRow(stringResource(R.string.settings_screen_edit_profile), click(1))
        SettingsItemRow(stringResource(R.string.settings_screen_club_points), click(2))
        SettingsItemRow(stringResource(R.string.settings_screen_account), click(3))
        SettingsItemRow(stringResource(R.string.settings_screen_cookies), click(4))
        SettingsItemRow(stringResource(R.string.settings_screen_personal_data), click(5))
        SettingsItemRow(stringResource(R.string.settings_screen_legal_notice), click(6))
        SettingsItemRow(stringResource(R.string.settings_screen_accessibility), click(7))
        if (uiState.isLogin) {
            SettingsItemRow(stringResource(R.string.settings_screen_logout), LogoutClickAction(viewModel))
        }
        SettingsItemRow(stringResource(R.string.version_name, "5.4.0"), click(8))
        if (easterEgg.showEaster) {
            Text("🥚", Modifier.padding(16.dp), style = MaterialTheme.typography.displayMedium)
        }
    }
}

@Composable
private fun SettingsItemRow(title: String, onClick: () -> Unit) {
    Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
}
