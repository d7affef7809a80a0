/*
 * Sends the view model's second default route event into its event flow, suspending as that flow's
 * emit requires.
 */
package app.gotonavigation.actions

import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel

class NavigationEventEmitter(private val viewModel: GoToNavigationViewModel) {
    suspend fun emit() {
        viewModel.eventFlow.emit(RouteEventDefault.second)
    }
}
