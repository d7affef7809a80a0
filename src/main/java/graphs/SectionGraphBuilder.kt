package graphs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.lorreren.RouteIdArgs
import app.map.search.ComposableRouteLambda
import app.map.search.Defaults
import app.map.search.NavigateAction
import app.navigation3.HomeScreenKt
import app.navigation4.LorreRenRoutes
import app.navigation4.NavGraphRegistrar
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.favorites.delete.DeleteDownloadRunner
import com.torrodex.outdoor.favorites.ui.delete.DeleteDownloadViewModel
import favorites.DeleteFavoriteAction
import kotlinx.coroutines.launch
import navhost.NavControllerAction
import navhost.NavControllerCallback

/**
 * The explore and favourites sections of the NavHost graph (app.callbacks3.NavGraph builds one
 * for `/explore` and one for `/favorites`, each passed as the nested graph's builder).
 *
 * Explore: the map home (`/explore/home`: the route list and map of app.map.search's route
 * content, id 0), the place search (`/explore/search?from={from}`, registered by the search
 * registrar; the place picked comes back to the home under "locationSearched"), and the GPS and
 * location-permission sheets (`/explore/gps-settings`, `/explore/permission-catchup`).
 *
 * Favourites: the list (`/favorites/home`: the same route content, favourites id), the dialog
 * confirming the removal of a favourite's download (`/favorites/deleteDownload?routeId={routeId}`:
 * confirmed, it shows its toast and goes back to the list) and the login routes
 * (`/favorites/login`, registered by the login registrar).
 *
 * Both home screens keep the bottom bar's height free at their bottom.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
class SectionGraphBuilder private constructor(
    private val navController: NavController,
    private val section: Int,
    private val onRouteClick: (String) -> Unit,
    private val onSecondary: () -> Unit,
    private val registrar: Any,
) : (NavGraphBuilder) -> Unit {

    /** The explore section: the route opener, the search opener and the search registrar. */
    constructor(
        navController: NavController,
        onRouteClick: NavControllerAction,
        onSearch: NavControllerCallback,
        searchRegistrar: NavGraphRegistrar,
    ) : this(navController, EXPLORE, onRouteClick, onSearch, searchRegistrar)

    /** The favourites section: the explore opener, the route opener and the login registrar. */
    constructor(
        navController: NavController,
        onExplore: NavControllerCallback,
        onRouteClick: NavControllerAction,
        loginRegistrar: LorreRenRoutes,
    ) : this(navController, FAVORITES, onRouteClick, onExplore, loginRegistrar)

    override fun invoke(builder: NavGraphBuilder) {
        val bottomBarHeight = HomeScreenKt.defaultHeight.dp
        when (section) {
            EXPLORE -> {
                builder.composable(
                    route = "/explore/home",
                    content = ComposableRouteLambda(0, bottomBarHeight, onRouteClick, onSecondary, navController),
                )
                (registrar as NavGraphRegistrar).invoke(
                    builder,
                    "/explore/search?from={from}",
                    Defaults.defaultRouteTypes as List<NamedNavArgument>,
                    "locationSearched",
                )
                builder.bottomSheet(
                    route = "/explore/gps-settings",
                    content = NavGraphRegistrar(navController, 6) as @Composable ColumnScope.(NavBackStackEntry) -> Unit,
                )
                builder.bottomSheet(
                    route = "/explore/permission-catchup",
                    content = NavGraphRegistrar(navController, 7) as @Composable ColumnScope.(NavBackStackEntry) -> Unit,
                )
            }
            else -> {
                builder.composable(
                    route = "/favorites/home",
                    content = ComposableRouteLambda(1, bottomBarHeight, onRouteClick, onSecondary, navController),
                )
                builder.dialog(
                    route = "/favorites/deleteDownload?routeId={routeId}",
                    arguments = RouteIdArgs.routeIdArgs as List<NamedNavArgument>,
                    // Confirmed, the dialog's view model (route id of the entry) deletes the
                    // route's download, then the list shows again.
                    content = { entry ->
                        val deleteModel = hiltViewModel<DeleteDownloadViewModel>(entry)
                        val backToList = NavigateAction(3, navController)
                        val onDelete = { deleteModel.viewModelScope.launch { DeleteDownloadRunner(deleteModel).run() }; backToList() }
                        DeleteFavoriteAction.renderDeleteAction(onDelete, navController)(entry)
                    },
                )
                (registrar as LorreRenRoutes).invoke(builder, "/favorites/login")
            }
        }
    }

    private companion object {
        const val EXPLORE = 0
        const val FAVORITES = 1
    }
}
