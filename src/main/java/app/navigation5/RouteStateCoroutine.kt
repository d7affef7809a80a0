package app.navigation5

import app.navigation.ui.CardData
import app.navigation.ui.NoopNavigationState
import app.flow3.q1_2

/**
 * Runs the sheet's [q1_2.b] transition when [routeState] is [NoopNavigationState].
 */
class RouteStateCoroutine(
    private val routeState: CardData,
    private val sheetState: q1_2,
) {
    suspend fun run() {
        // Any other route state leaves the sheet untouched.
        if (routeState == NoopNavigationState) {
            sheetState.b()
        }
    }
}
