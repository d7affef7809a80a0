package sheets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.logging.SdkUtils
import app.map.search.NavigateAction
import app.profile.DismissEffect
import app.profile.EventCollector
import app.stats.HapticSnackbarComposables
import app.stats.HapticSnackbarController
import app.ui.common.GoToNavigationPanel
import app.ui.screens2.ShowActivityButton
import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel
import com.torrodex.outdoor.profile.ui.home.ActivityBottomSheetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import profile.ActivitySheetTitleEmitter

/**
 * Two destinations of the NavHost graph (app/callbacks3/NavGraph.kt) that hand a route id to
 * [action], chosen by [kind]:
 * - 2: the go-to-navigation home (`/gotoNavigation/home`): the go-to-navigation panel over its
 *   view model. A route ready to start goes to [action] (turn-by-turn navigation starts); a route
 *   that needs the battery optimisation lifted first opens
 *   `/gotoNavigation/batteryOptimizedBottomSheet?routeId=`; the GPS and location-permission sheets
 *   open through the route table (NavigateAction 7 and 6); back leaves the flow.
 * - 3: the profile's activity sheet (`/profile/activity/bottomSheet?courseId=`): its "show
 *   activity" action (ShowActivityButton, the role of ContentLambda 12) makes the sheet's view model emit the clicked course
 *   (ActivitySheetTitleEmitter), and the course's route sheet opens through [action]
 *   (app.profile.EventCollector); a failure message goes to the snackbar.
 * The first parameter is the destination's scope (AnimatedContentScope for kind 2, the sheet's
 * ColumnScope for kind 3), so one class serves `composable(...)` and `bottomSheet(...)`.
 */
class BottomSheetContent(
    private val action: (Any?) -> Unit,
    private val navController: NavHostController,
    private val kind: Int,
) : @Composable (Any, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        when (kind) {
            2 -> {
                val viewModel = hiltViewModel<GoToNavigationViewModel>(entry)
                GoToNavigationPanel(
                    { routeId: String -> action(routeId) },
                    { navController.popBackStack() },
                    { routeId: String ->
                        SdkUtils.navigate(navController, "/gotoNavigation/batteryOptimizedBottomSheet?routeId=$routeId", null)
                    },
                    NavigateAction(7, navController),
                    NavigateAction(6, navController),
                    Modifier.fillMaxSize(),
                    viewModel,
                )
            }

            else -> {
                val viewModel = hiltViewModel<ActivityBottomSheetViewModel>(entry)
                val snackbar = HapticSnackbarComposables.localHapticSnackbar.current
                @Suppress("UNCHECKED_CAST")
                val onEvent = EventCollector(action, { message: Any? -> HapticSnackbarController.`launchSnackbar$default`(snackbar, message as String, null, 12) }, "", null)
                    as suspend (Any?) -> Unit
                LaunchedEffect(viewModel) {
                    viewModel.events.collectLatest(onEvent)
                }
                // On show the sheet's plans get its view (DismissEffect: "History Menu Viewed").
                LaunchedEffect(viewModel, block = DismissEffect(viewModel, null) as suspend CoroutineScope.() -> Unit)
                val coroutineScope = rememberCoroutineScope()
                val showActivity: () -> Unit = { coroutineScope.launch { ActivitySheetTitleEmitter(viewModel).invoke(this) } }
                ShowActivityButton(showActivity)
            }
        }
    }
}
