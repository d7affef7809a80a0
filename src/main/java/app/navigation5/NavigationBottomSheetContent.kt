/*
 * Builds a fixed NavigationUiModel, with 1000 m remaining, zero minutes and an INITIALIZED route,
 * and hands it to k_2.j together with a value read from the sheet state.
 */
package app.navigation5

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.helpers.AppHelpers
import app.navigation.ui.NavigationUiModel
import app.navigation.ui.RouteState
import kotlin.jvm.internal.k_2
import androidx.compose.material.BottomSheetState

// Every switchCase value builds the same sheet content.
class NavigationBottomSheetContent(
    private val switchCase: Int,
    private val navState: BottomSheetState
) {
    @Composable
    fun content(scope: ColumnScope) {
        // None of the model's values depend on switchCase or on live navigation data.
        k_2.j(
            NavigationUiModel(
                remainingDistanceMeters = 1000,
                progress = AppHelpers.periodOfDefaults(0, 0, 100, 95),
                remainingTimeMinutes = 0,
                speedKmPerHour = AppHelpers.periodOfDefaults(0, 0, 10, 95),
                routeState = RouteState.INITIALIZED
            ),
            navState.e(),
        )
    }
}
