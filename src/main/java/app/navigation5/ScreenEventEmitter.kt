/*
 * Emits a restart event on the navigation screen view model's event stream.
 */
package app.navigation5

import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel

class ScreenEventEmitter(private val viewModel: NavigationScreenViewModel) {
    suspend fun emit() {
        viewModel.events.emit(NavigationUiEventType.RESTART)
    }
}
