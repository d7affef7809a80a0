package handlers

import android.net.Uri
import androidx.navigation.NavController
import app.logging.SdkUtils

/**
 * Five-argument navigation of the NavHost graph's route section (kind 2, built by
 * app.callbacks3.NavGraph and handed to the route sheet through launchers.GraphBuilderCallback):
 * starting a route (the route sheet's StartRouteAction: route id, geometry, the screen it was
 * started from, starting city and address) opens the go-to-navigation flow
 * (`/gotoNavigation/{routeId}?geometry=...`) with those values as its arguments.
 */
class NavControllerHandler(
    private val kind: Int,
    private val navController: NavController,
) : (Any?, Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(routeId: Any?, geometry: Any?, from: Any?, city: Any?, address: Any?) {
        when (kind) {
            else -> {
                // The values travel in the route's path and query, so each is URI-encoded (a
                // polyline holds '?', '&', '{' ...); null ones stay empty.
                val route = GO_TO_NAVIGATION_ROUTE
                    .replace("{routeId}", Uri.encode(routeId.toString()))
                    .replace("{geometry}", Uri.encode(geometry?.toString().orEmpty()))
                    .replace("{from}", Uri.encode((from as? Enum<*>)?.name ?: from?.toString().orEmpty()))
                    .replace("{startingLocationCity}", Uri.encode(city?.toString().orEmpty()))
                    .replace("{startingLocationAddress}", Uri.encode(address?.toString().orEmpty()))
                SdkUtils.navigate(navController, route, null)
            }
        }
    }

    private companion object {
        const val GO_TO_NAVIGATION_ROUTE =
            "/gotoNavigation/{routeId}?geometry={geometry}&from={from}&startingLocationCity={startingLocationCity}&startingLocationAddress={startingLocationAddress}"
    }
}
