package app.routing

import androidx.navigation.NavController
import app.logging.SdkUtils

/**
 * Hands a result back to the screen below [route]: the value is saved under [key] in the
 * previous back stack entry's saved state (e.g. the place chosen on the search screen, read by the
 * explore home under "locationSearched"), then [route] leaves the stack. [kind] is the number of
 * this action in the graph's table (19).
 */
class RouteKeyLambda(
    private val navigator: NavController,
    private val key: String,
    private val route: String,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        navigator.previousBackStackEntry?.savedStateHandle?.set(key, value)
        SdkUtils.popRoute(navigator, route)
    }
}
