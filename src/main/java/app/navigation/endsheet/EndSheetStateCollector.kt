/*
 * Feeds each event from the end sheet view model's event stream, in arrival order, to a
 * NavigationEndBottomSheetCollector built from the shared view model, the action and the state.
 */
package app.navigation.endsheet

import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import com.torrodex.outdoor.navigation.ui.end.NavigationEndBottomSheetViewModel
import androidx.compose.runtime.State

internal class EndSheetStateCollector(
    private val endViewModel: NavigationEndBottomSheetViewModel,
    private val sharedViewModel: NavigationSharedViewModel,
    private val action: () -> Unit,
    private val state: State<*>,
) {
    suspend fun collect() {
        @Suppress("UNCHECKED_CAST")
        val collector = NavigationEndBottomSheetCollector(sharedViewModel, action, state, null) as suspend (Any?) -> Unit
        // collect suspends until the event stream completes or the calling coroutine is cancelled,
        // so run it in a coroutine whose lifetime matches the sheet.
        endViewModel.events.collect { collector(it) }
    }
}
