/*
 * Turns a logout request into an auth state on the view model's state flow. It reads one
 * connection status from the repository's handler flow, and when that status is not DISCONNECTED
 * it calls the logout handler and maps the result to a state.
 */
package app.auth4

import androidx.lifecycle.viewModelScope
import app.data.AppRepository
import app.connection.ConnectionStatus
import com.torrodex.outdoor.login.ui.logout.LogoutViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LogoutDispatcher(private val viewModel: LogoutViewModel) {

    suspend fun dispatch() {
        // Only the first value of the handler flow is taken, so later status changes do not affect
        // this call.
        val synchronousState: ConnectionStatus? =
            (viewModel.loginService.loginService as AppRepository).getHandler().first()
        if (synchronousState == ConnectionStatus.DISCONNECTED) {
            viewModel.viewModelScope.launch { viewModel.stateFlow.emit(AuthState.LoggedIn) }
        } else {
            viewModel.viewModelScope.launch {
                // Branches on the position of the returned state within ConnectionStatus.
                when (viewModel.logoutHandler.logout().ordinal) {
                    // Ordinals other than 0 and 1 emit nothing.
                    0 -> viewModel.stateFlow.emit(AuthState.LoggedOut)
                    1 -> viewModel.viewModelScope.launch {
                        viewModel.stateFlow.emit(AuthState.LoggedIn)
                    }
                }
            }
        }
    }
}
