package com.torrodex.outdoor.login.ui.firstname

import androidx.lifecycle.ViewModel
import app.firstname.FirstnameUiState
import app.firstname.NavigationAction
import app.tagging.TaggingPlanDispatcher
import app.usecase.UseCaseWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import validation.FirstnameValidity
import validation.ProfileResult

/**
 * The first-name step after login (`<prefix>/login/firstname`, ViewModelProviderSwitch case 12).
 * FirstnameInputHandler edits [uiState]; a valid name is sent through [firstnameRepository], kept
 * in [userSession], and the screen is told to go on or to show an error through
 * [navigationActions].
 */
class FirstnameViewModel(
    private val pushNewFirstName: UseCaseWrapper,
    @JvmField val taggingPlan: TaggingPlanDispatcher
) : ViewModel() {

    /** Starts empty, not loading, with the finish button disabled until a valid name is typed. */
    val uiState = MutableStateFlow(FirstnameUiState(false, "", FirstnameValidity.ERROR_EMPTY, false))

    /** No replay: an action emitted while the screen does not collect is dropped. */
    val mutableNavigationActions = MutableSharedFlow<NavigationAction>()
    val navigationActions: SharedFlow<NavigationAction> = mutableNavigationActions.asSharedFlow()

    val firstnameRepository = FirstnameRepository()
    val userSession = UserSession()

    /** The profile backend's first name, as the validation step sends it. */
    inner class FirstnameRepository {
        /** SUCCESS once the backend stored the name, FAILURE when the request failed. */
        suspend fun updateFirstname(firstname: String): ProfileResult =
            if (pushNewFirstName(firstname)) ProfileResult.SUCCESS else ProfileResult.FAILURE
    }

    /** The signed-in user as the login tagging plans know it. */
    inner class UserSession {
        /** The login plans receive the user's new first name. */
        fun setFirstname(firstname: String) {
            taggingPlan.onTokenReceived(firstname)
        }
    }
}
