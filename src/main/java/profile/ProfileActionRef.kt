/*
 * Builds click handlers that each emit one profile action into the view model's mutable event flow
 * from a viewModelScope coroutine, so the suspending emit never blocks the click.
 */
package profile

import androidx.lifecycle.viewModelScope
import com.torrodex.outdoor.profile.ui.home.ProfileViewModel
import kotlinx.coroutines.launch

// Click handler selected by type: 0 edit profile, 1 settings, 2 explore, 3 login, otherwise club.
private fun ProfileViewModel.profileActionRef(type: Int): () -> Unit = {
    when (type) {
        0 -> {
            // Edit profile and login set loaded and record tracking synchronously, before the
            // launched emit runs.
            loaded = true
            sessionStore.trackEditProfileClicked()
            viewModelScope.launch { mutableEventStateFlow.emit(ProfileAction.EDIT_PROFILE) }
        }
        1 -> viewModelScope.launch { mutableEventStateFlow.emit(ProfileAction.SETTINGS) }
        2 -> viewModelScope.launch { mutableEventStateFlow.emit(ProfileAction.EXPLORE) }
        3 -> {
            loaded = true
            sessionStore.trackLoginClicked()
            viewModelScope.launch { mutableEventStateFlow.emit(ProfileAction.LOGIN) }
        }
        else -> viewModelScope.launch { mutableEventStateFlow.emit(ProfileAction.DECATHLON_CLUB) }
    }
}
