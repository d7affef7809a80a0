package app.navigation5

import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel

/**
 * Emits a state change event on the view model's event flow.
 */
suspend fun emitStateCoroutine(
    viewModel: NavigationScreenViewModel,
) {
    // Carries no payload; only the STATE_CHANGED type is emitted.
    viewModel.events.emit(NavigationUiEventType.STATE_CHANGED)
}
