package com.torrodex.outdoor.login.ui.logout

import androidx.lifecycle.ViewModel
import app.auth4.AuthState
import app.login2.LoginServiceHolder
import app.login2.LogoutUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The logout dialog (`/profile/logout`, ViewModelProviderSwitch case 17). LogoutDispatcher reads
 * the current login status through [loginService], logs out through [logoutHandler] and emits the
 * outcome on [stateFlow]; the dialog collects it from [state] to close itself.
 */
class LogoutViewModel(
    @JvmField val logoutHandler: LogoutUseCase,
    @JvmField val loginService: LoginServiceHolder
) : ViewModel() {

    /** No replay: an outcome emitted while the dialog does not collect is dropped. */
    @JvmField
    val stateFlow = MutableSharedFlow<AuthState>()

    val state: SharedFlow<AuthState> = stateFlow.asSharedFlow()
}
