/*
 * Either registers a navigation destination or supplies a shared view model, chosen by kind: kinds
 * 0 through 4 take a NavGraphBuilder and a route string, and any other kind takes a Composer.
 * Every registered destination gets NavigateAction close callbacks built from the same navigator
 * and route.
 */
package app.navigation4

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import app.navigation.links.AccountLinkLambda
import app.helpers.EntryViewModels
import app.explore.ComposableLambdas
import app.navigation6.RouteFactory
import app.utils2.LoginGraph.loginGraph
import app.map.search.Message2
import app.singleton.AppUtilsKt

class LorreRenRoutes(
    val navigator: NavController,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * The unchecked casts throw ClassCastException if the arguments do not match the kind, and the
     * second argument is ignored for kinds above 4.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        in 0..4 -> registerRoute(first as NavGraphBuilder, second as String)
        else -> lorreRenViewModel(first as Composer)
    }

    fun lorreRenViewModel(composer: Composer): LorreRenSharedViewModel {
        val groupKey = when (kind) {
            5 -> -29007504
            6 -> 282325733
            else -> 1419232009
        }
        // The view model lookup runs inside a replaceable group whose key depends on kind, so
        // start and end must stay paired around it.
        composer.startReplaceableGroup(groupKey)
        val model = EntryViewModels.rememberLorreRenViewModel(navigator, composer)
        composer.endReplaceableGroup()
        return model
    }

    fun registerRoute(builder: NavGraphBuilder, route: String) {
        when (kind) {
            0 -> {
                val onClose = NavigateAction(navigator, route, 0)
                builder.loginGraph(route, navigator, onClose, onClose)
            }
            1 -> {
                // The action kind is offset from the route kind, so route kind 1 yields action
                // kind 2; all action kinds from 0 to 4 pop the route.
                val onClose = NavigateAction(navigator, route, 2)
                builder.loginGraph(route, navigator, onClose, onClose)
            }
            2 -> {
                val onClose = NavigateAction(navigator, route, 3)
                builder.loginGraph(route, navigator, onClose, onClose)
            }
            3 -> {
                val onClose = NavigateAction(navigator, route, 4)
                // One onClose instance fills both Message2 slots, matching the login graph cases.
                AppUtilsKt.addComposeNavigation(
                    builder,
                    route,
                    null,
                    null,
                    RouteFactory.ENTRY_VARIANT_6,
                    RouteFactory.ENTRY_VARIANT_7,
                    null,
                    null,
                    ComposableLambdas.composableLambda(
                        Message2(onClose, onClose),
                        true,
                        176551656
                    ),
                    102,
                )
            }
            else -> builder.loginGraph(
                route,
                navigator,
                NavigateAction(navigator, route, 4),
                NavigateAction(navigator, route, 4)
            )
        }
    }
}
