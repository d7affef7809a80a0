package app.compose.content

import androidx.compose.ui.unit.dp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.compose.ui.Modifier
import com.torrodex.outdoor.create.ui.home.component.CreationRejectedAlertDialog
import com.torrodex.outdoor.create.ui.home.component.ModerationInProgressAlertDialog
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.completion.TrackingEndBottomSheet
import app.completion.sheet.CompletionSportBottomSheet
import app.completion2.CompletionDetailArgs
import app.completion2.CompletionSummaryArgs
import app.create.support.CompletionBottomSheet
import app.create.support.ThanksSheet
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import app.navigation.screens.PaddedScreenLambda
import app.navigation3.HomeScreenKt
import app.navigation4.LorreRenRoutes
import app.tracking.SessionNavArguments
import app.tracking.TrackingScreenContent
import navhost.NavControllerAction

/**
 * The create tab's section of the NavHost graph (app.callbacks3.NavGraph passes it as the builder
 * of the nested `/create` graph): the creations list (`/create/home`, app.navigation.screens'
 * padded screen, clear of the bottom bar; an approved creation opens its route sheet, a draft its
 * completion sheet, create the recording screen; a creation in moderation or rejected opens its
 * dialog, `/create/moderation`, `/create/rejected`), the recording screen (`/create/tracking?restartSessionId={restartSessionId}`,
 * the tracking destination's screen; a notification restarting a session opens it with the
 * session's id), the sheets after a recording (its end sheet, `/create/tracking/end?sessionId=`,
 * whose stop leads to the completion sheet of the new creation, `/create/completion/{completionId}`,
 * with its sport sheet, `/create/completion/{completionId}/sport`; sent, the thanks sheet,
 * `/create/thanks`, opens over the creations list) and the login routes (`/create/login`,
 * registered by the login registrar).
 * [createAction] is the section's link opener, handed to every screen of the flow.
 */
class CreateFlowGraph(
    private val navController: NavHostController,
    private val createAction: NavControllerAction,
    private val loginRegistrar: LorreRenRoutes,
) : (NavGraphBuilder) -> Unit {

    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun invoke(builder: NavGraphBuilder) {
        val bottomBarHeight = HomeScreenKt.defaultHeight.dp
        val openCreation = NavControllerAction(navController, 6)
        val goToCompletion: (Any) -> Unit = { id -> navController.navigate("$COMPLETION/$id") }
        val goToTracking: () -> Unit = { navController.navigate("/create/tracking") }
        builder.composable(route = "/create/home") { entry ->
            PaddedScreenLambda(bottomBarHeight, openCreation, goToCompletion, goToTracking, navController)(this, entry)
        }
        builder.dialog(route = MODERATION) {
            ModerationInProgressAlertDialog(Modifier, onDismiss = { navController.popBackStack() }, onConfirm = { navController.popBackStack() })
        }
        builder.dialog(route = REJECTED) {
            CreationRejectedAlertDialog(Modifier, onDismiss = { navController.popBackStack() }, onConfirm = { navController.popBackStack() })
        }
        val tracking = TrackingScreenContent(createAction, navController)
        builder.composable(
            route = TRACKING,
            arguments = SessionNavArguments.arguments as List<NamedNavArgument>,
        ) { entry ->
            tracking.Content(this, entry)
        }
        builder.bottomSheet(
            route = "$END_SHEET?sessionId={sessionId}",
            arguments = listOf(navArgument("sessionId") { type = NavType.StringType; nullable = true }),
        ) {
            TrackingEndBottomSheet(
                goToCompletion = { id ->
                    // The recording screen and its end sheet leave the back stack.
                    navController.navigate("$COMPLETION/$id") { popUpTo(TRACKING) { inclusive = true } }
                },
                hideSheet = { navController.popBackStack() },
            )
        }
        @Suppress("UNCHECKED_CAST")
        builder.bottomSheet(route = "$COMPLETION/{completionId}", arguments = CompletionDetailArgs.arguments as List<NamedNavArgument>) {
            CompletionBottomSheet(
                goToSportInputBottomSheet = { id -> navController.navigate("$COMPLETION/$id/sport") },
                onClose = { navController.popBackStack() },
                goToCreations = { navController.navigate(THANKS) { popUpTo("$COMPLETION/{completionId}") { inclusive = true } } },
            )
        }
        @Suppress("UNCHECKED_CAST")
        builder.bottomSheet(route = "$COMPLETION/{completionId}/sport", arguments = CompletionSummaryArgs.arguments as List<NamedNavArgument>) {
            CompletionSportBottomSheet(hideSheet = { navController.popBackStack() })
        }
        builder.bottomSheet(route = THANKS) {
            ThanksSheet(hideSheet = { navController.popBackStack() })
        }
        loginRegistrar.invoke(builder, "/create/login")
    }

    companion object {
        /** The recording screen. */
        const val TRACKING = "/create/tracking?restartSessionId={restartSessionId}"
        /** The recording's end sheet; its argument is the session's id. */
        const val END_SHEET = "/create/tracking/end"
        /** The completion sheet of one creation (and, below it, its sport sheet). */
        const val COMPLETION = "/create/completion"
        /** The dialog of a creation in moderation. */
        const val MODERATION = "/create/moderation"
        /** The dialog of a rejected creation. */
        const val REJECTED = "/create/rejected"
        /** The thanks sheet once a creation is sent. */
        const val THANKS = "/create/thanks"
    }
}
