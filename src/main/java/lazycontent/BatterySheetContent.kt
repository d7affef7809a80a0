package lazycontent

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import app.battery.BatteryOptimizationRequester
import app.surveys.BatteryOptimizationBottomSheet

/**
 * The battery-optimisation sheet of the NavHost graph's go-to-navigation flow
 * (`/gotoNavigation/batteryOptimizedBottomSheet?routeId=`, app/callbacks3/NavGraph.kt, kind 4).
 * It shows BatteryOptimizationBottomSheet: its button asks the system to stop optimising the
 * app's battery use (BatteryOptimizationRequester, REQUEST_IGNORE_BATTERY_OPTIMIZATIONS); when the
 * system screen returns, or when the sheet is dismissed, the route id of the destination goes to
 * [action] and turn-by-turn navigation starts on it. [kind] is the graph's number for this piece (4),
 * kept for the constructor shape the graph uses.
 */
class BatterySheetContent(
    private val kind: Int,
    private val action: (Any?) -> Unit,
) : @Composable (Any, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        val routeId = entry.arguments?.getString("routeId")
        val context = LocalContext.current
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            action(routeId)
        }
        val requester = remember(launcher) { BatteryOptimizationRequester(context.packageName, launcher) }
        BatteryOptimizationBottomSheet(
            onOptimize = { requester.launchIgnoreBatteryOptimization() },
            onDismiss = { action(routeId) },
        )
    }
}
