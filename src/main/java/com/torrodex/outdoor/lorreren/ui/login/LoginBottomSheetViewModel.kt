package com.torrodex.outdoor.lorreren.ui.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.login.LoginModalType
import app.tagging.TaggingPlanDispatcher

/**
 * The login-required sheet of the route screen (`/route/loginBottomSheet?mode={loginMode}`,
 * ViewModelProviderSwitch case 15). It asks the user to log in before a download, a route start
 * or a favorite; once logged in, the pending action is reported through [favoriteActions].
 */
class LoginBottomSheetViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val favoriteActions: TaggingPlanDispatcher
) : ViewModel() {

    /**
     * The action the sheet was opened for: the `loginMode` route argument holds the name of a
     * [LoginModalType] constant; an absent argument throws IllegalStateException.
     */
    @JvmField
    val actionState: LoginModalType =
        LoginModalType.valueOf(checkNotNull(savedStateHandle.get<String>("loginMode")) { "loginMode" })

    /** The title and text the sheet shows, chosen by the pending action. */
    val content: LoginModalType
        get() = actionState
}
