package app.navigation5

import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel

/**
 * Emits a user-facing event on the view model's event flow.
 */
suspend fun emitEventCoroutine(
    viewModel: NavigationScreenViewModel,
) {
    // emit is a suspending call; this returns only after it completes.
    viewModel.events.emit(NavigationUiEventType.USER_EVENT)
}
