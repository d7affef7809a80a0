/*
 * Passes the UI state, paged activities, callbacks and modifier straight to ProfileScreen in the
 * same order, adding no state or logic.
 */
package profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import ui.model.ActivityUi

@Composable
private fun ProfileScreenLambda(
    uiState: ProfileUiState,
    activities: LazyPagingItems<ActivityUi>,
    onSettings: () -> Unit,
    onExplore: () -> Unit,
    onSearch: (String) -> Unit,
    onLogin: () -> Unit,
    onEditProfile: () -> Unit,
    onDecathlonClub: () -> Unit,
    modifier: Modifier,
) {
    ProfileScreen(
        uiState,
        activities,
        onSettings,
        onExplore,
        onSearch,
        onLogin,
        onEditProfile,
        onDecathlonClub,
        modifier,
    )
}
