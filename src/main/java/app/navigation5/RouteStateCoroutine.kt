/*
 * Collapses the bottom sheet only when the given card data equals NoopNavigationState. Any other
 * value leaves the sheet untouched.
 */
package app.navigation5

import app.navigation.ui.CardData
import app.navigation.ui.NoopNavigationState
import androidx.compose.material.BottomSheetState

/**
 * Runs the sheet's [BottomSheetState.collapse] transition when [routeState] is [NoopNavigationState].
 */
class RouteStateCoroutine(
    private val routeState: CardData,
    private val sheetState: BottomSheetState,
) {
    suspend fun run() {
        if (routeState == NoopNavigationState) {
            sheetState.collapse()
        }
    }
}
