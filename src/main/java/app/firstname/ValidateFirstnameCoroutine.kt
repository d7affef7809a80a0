/*
 * Saves a firstname through the repository. It first sets loading. On SUCCESS it stores the name
 * in the user session and emits OPEN_NEXT. On FAILURE it clears loading and emits SHOW_ERROR. Both
 * emits suspend in this coroutine, so their order after the state updates holds.
 */
package app.firstname

import com.torrodex.outdoor.login.ui.firstname.FirstnameViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import validation.ProfileResult

class ValidateFirstnameCoroutine(
    private val viewModel: FirstnameViewModel,
    private val firstname: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        viewModel.uiState.update { state -> state.copy(loading = true) }
        when (viewModel.firstnameRepository.updateFirstname(firstname)) {
            // loading is not reset on this branch; it stays true after OPEN_NEXT is emitted.
            ProfileResult.SUCCESS -> {
                viewModel.userSession.setFirstname(firstname)
                viewModel.mutableNavigationActions.emit(NavigationAction.OPEN_NEXT)
            }
            ProfileResult.FAILURE -> {
                viewModel.uiState.update { state -> state.copy(loading = false) }
                viewModel.mutableNavigationActions.emit(NavigationAction.SHOW_ERROR)
            }
        }
    }
}
