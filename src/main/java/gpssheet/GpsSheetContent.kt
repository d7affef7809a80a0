package gpssheet

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.map.search.NavigateAction
import app.sheets.HideSheetButton

/**
 * The GPS settings sheet of the navigation section of the graph
 * (`/navigation/navigationGpsBottomSheet`, app/ui6/NavigationGraphSection.kt): the sheet hides
 * through the route table's entry [kind] (10 closes that sheet), like the registrar's GPS sheets.
 */
class GpsSheetContent(
    private val navController: NavController,
    private val kind: Int,
) : @Composable (Any, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        HideSheetButton(hideSheet = NavigateAction(kind, navController))
    }
}
