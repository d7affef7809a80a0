package app.navigation.endsheet

import app.flow.collectFlowWith
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import com.torrodex.outdoor.navigation.ui.end.NavigationEndBottomSheetViewModel
import compose.lambdas.p3_2

class EndSheetStateCollector(
    private val endViewModel: NavigationEndBottomSheetViewModel,
    private val sharedViewModel: NavigationSharedViewModel,
    private val action: () -> Unit,
    private val state: p3_2,
) {
    /**
     * Every event from endViewModel goes to a single NavigationEndBottomSheetCollector, built here
     * from sharedViewModel, action and state.
     */
    suspend fun collect() {
        endViewModel.events.collectFlowWith(
            action = NavigationEndBottomSheetCollector(sharedViewModel, action, state),
        )
    }
}
