/*
 * Maps each FinalState event to one UI reaction using callbacks fixed at construction. Any other
 * event type is ignored.
 */
package favorites

import app.stats.HapticSnackbarController
import app.stats.showSnackbar

class FavoriteEventHandler(
    private val onShowMessage: (String) -> Unit,
    private val snackbarHostState: HapticSnackbarController,
    private val message: String,
    private val onNavigate: (String) -> Unit,
) {
    suspend fun handle(event: FinalState) {
        when (event) {
            is RouteDetail -> {
                // RouteDetail goes to onShowMessage, not onNavigate; only RouteSummary triggers
                // navigation.
                onShowMessage(event.routeId)
            }

            is Overview -> {
                snackbarHostState.showSnackbar(message)
            }

            is RouteSummary -> {
                onNavigate(event.routeId)
            }

            else -> Unit
        }
    }
}
