package launchers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.helpers.EntryViewModels
import app.lorreren.LoginBottomSheetRoutes
import app.navigation.graph.RouteScreenLambda
import app.navigation4.LorreRenRoutes
import app.navigation4.NavGraphRegistrar
import app.norlera.NorleRaNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import handlers.NavControllerHandler
import sheets.BottomSheetScreen
import com.torrodex.outdoor.lorreren.ui.reviews.RouteReviewsScreen

/**
 * The route section of the NavHost graph (kind 26; app.callbacks3.NavGraph passes it as the
 * builder of the nested `/route/{routeId}?from={from}` graph): the route sheet (`/route/home`,
 * whose start hands the route to [routeHandler], the go-to-navigation opener), the download
 * prompt (`/route/downloadBottomSheet`), the login-required sheet
 * (`/route/loginBottomSheet?mode={loginMode}`), the dialog deleting the route's download
 * (`/route/deleteDownload`), the GPS and location-permission sheets (`/route/gpsBottomSheet`,
 * `/route/permission-catchup`), the login routes (`/route/login`, registered by [routeRegistrar])
 * and the route's reviews (`/route/{routeId}/reviews`, opened from the route sheet).
 * The sheets read the route's shared view model (the one of the section's graph entry) and close
 * themselves through the section's navigator (app.norlera.NorleRaNavigator).
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
class GraphBuilderCallback(
    private val navController: NavHostController,
    private val routeHandler: NavControllerHandler,
    private val routeRegistrar: LorreRenRoutes,
    private val kind: Int,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        when (kind) {
            else -> {
                val routeScreen = RouteScreenLambda(LorreRenRoutes(navController, 5), routeHandler, navController, 6)
                builder.composable(route = "/route/home") { entry -> routeScreen.Content(this, entry) }
                builder.bottomSheet(route = "/route/downloadBottomSheet") {
                    app.util4.DownloadPromptSheet(
                        EntryViewModels.rememberLorreRenViewModel(navController, currentComposer),
                        NorleRaNavigator(navController, 4),
                        routeHandler,
                    )
                }
                builder.bottomSheet(
                    route = "/route/loginBottomSheet?mode={loginMode}",
                    arguments = LoginBottomSheetRoutes.loginModeArgs as List<NamedNavArgument>,
                ) {
                    BottomSheetScreen(NorleRaNavigator(navController, 9), NorleRaNavigator(navController, 7))
                }
                builder.dialog(route = "/route/deleteDownload") {
                    val close = NorleRaNavigator(navController, 3)
                    app.create.support.ShowDeleteDownloadDialog(
                        EntryViewModels.rememberLorreRenViewModel(navController, currentComposer),
                        close,
                        close,
                    )
                }
                builder.bottomSheet(
                    route = "/route/gpsBottomSheet",
                    content = NavGraphRegistrar(navController, 14) as @Composable ColumnScope.(NavBackStackEntry) -> Unit,
                )
                builder.bottomSheet(
                    route = "/route/permission-catchup",
                    content = NavGraphRegistrar(navController, 15) as @Composable ColumnScope.(NavBackStackEntry) -> Unit,
                )
                routeRegistrar.invoke(builder, "/route/login")
                builder.composable(route = "/route/{routeId}/reviews") { RouteReviewsScreen(onBack = { navController.popBackStack() }) }
            }
        }
    }
}
