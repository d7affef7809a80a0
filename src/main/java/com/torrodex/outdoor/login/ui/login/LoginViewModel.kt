package com.torrodex.outdoor.login.ui.login

import androidx.lifecycle.ViewModel
import app.dispatch4.MultiRoleHandler
import app.login2.LoginServiceHolder
import app.login2.SessionBootstrap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import login.LoginEvent

/**
 * The login step (`/onboarding/login`, `/profile/login`, ViewModelProviderSwitch case 16).
 * LoginStartLambda launches LoginStartTask in this model's scope: it logs in through
 * [sessionBootstrap] and emits on [events] what the screen does next.
 */
class LoginViewModel(
    @JvmField val sessionBootstrap: SessionBootstrap,
    @JvmField val profileHandler: MultiRoleHandler,
    @JvmField val loginService: LoginServiceHolder
) : ViewModel() {

    /** No replay: an event emitted while the screen does not collect is dropped. */
    @JvmField
    val mutableEvents = MutableSharedFlow<LoginEvent>()

    val events: SharedFlow<LoginEvent> = mutableEvents.asSharedFlow()
}
