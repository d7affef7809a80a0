package app.actions

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.norlera.NorleRaNavigator

/**
 * The route section's navigation table ([NorleRaNavigator]) for callers that hold the controller as
 * a NavController: e.g. 5 and 6 close the route's GPS and location-permission sheets.
 */
class NavigatorLambda(
    private val navigator: NavController,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        NorleRaNavigator(navigator as NavHostController, variant).invoke()
    }
}
