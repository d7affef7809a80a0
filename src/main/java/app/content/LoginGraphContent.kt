package app.content

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.utils2.LoginGraph.loginGraph

/**
 * Registers the login routes on a graph builder: the graph role (kind 15) of the merged
 * app/content/LambdaContent.kt, which stays out of the build. Invoked by app.callbacks3.NavGraph
 * with the builder and the login route.
 */
class LoginGraphContent(
    val first: Any?,
    val second: Any?,
) : (NavGraphBuilder, String) -> Unit {

    override fun invoke(p1: NavGraphBuilder, p2: String) {
        val row = p1
        val loginRoute = p2
        val navController = first as NavController
        val onFinished = second as () -> Unit
        // The same callback is passed for both completion parameters.
        row.loginGraph(loginRoute, navController, onFinished, onFinished)
    }
}
