/*
 * Forwards actions from the view model's event flow to navigation callbacks; collectLatest cancels
 * a still-running handler when a new action arrives, and the call returns only when the flow
 * completes or its coroutine is cancelled.
 */
package profile

import com.torrodex.outdoor.profile.ui.home.ProfileViewModel
import kotlinx.coroutines.flow.collectLatest

private suspend fun ProfileViewModel.collectUiEventSuspend(
    onQuery: (String) -> Unit,
    onSettings: () -> Unit,
    onExplore: () -> Unit,
    onLogin: () -> Unit,
    onEditProfile: () -> Unit,
    onDecathlonClub: () -> Unit,
) {
    eventStateFlow.collectLatest { action ->
        when (action) {
            ProfileAction.SETTINGS -> onSettings()
            ProfileAction.EXPLORE -> onExplore()
            ProfileAction.LOGIN -> onLogin()
            ProfileAction.EDIT_PROFILE -> onEditProfile()
            ProfileAction.DECATHLON_CLUB -> onDecathlonClub()
            else -> Unit
        }
    }
}
