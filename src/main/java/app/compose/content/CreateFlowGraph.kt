package app.compose.content

import androidx.compose.ui.unit.dp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.screens.PaddedScreenLambda
import app.navigation3.HomeScreenKt
import app.navigation4.LorreRenRoutes
import app.tracking.SessionNavArguments
import app.tracking.TrackingScreenContent
import navhost.NavControllerAction
import navhost.NavControllerCallback

/**
 * The create tab's section of the NavHost graph (app.callbacks3.NavGraph passes it as the builder
 * of the nested `/create` graph): the creations list (`/create/home`, app.navigation.screens'
 * padded screen, clear of the bottom bar; a creation opens its route sheet, going back leads to
 * the explore tab), the recording screen (`/create/tracking?restartSessionId={restartSessionId}`,
 * the tracking destination's screen; a notification restarting a session opens it with the
 * session's id) and the login routes (`/create/login`, registered by the login registrar).
 * [createAction] is the section's link opener, handed to every screen of the flow.
 */
class CreateFlowGraph(
    private val navController: NavHostController,
    private val createAction: NavControllerAction,
    private val loginRegistrar: LorreRenRoutes,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        val bottomBarHeight = HomeScreenKt.defaultHeight.dp
        val openCreation = NavControllerAction(navController, 6)
        val backToExplore = NavControllerCallback(navController, 3)
        builder.composable(route = "/create/home") { entry ->
            PaddedScreenLambda(bottomBarHeight, createAction, openCreation, backToExplore, navController)(this, entry)
        }
        val tracking = TrackingScreenContent(createAction, navController)
        builder.composable(
            route = "/create/tracking?restartSessionId={restartSessionId}",
            arguments = SessionNavArguments.arguments as List<NamedNavArgument>,
        ) { entry ->
            tracking.Content(this, entry)
        }
        loginRegistrar.invoke(builder, "/create/login")
    }
}
