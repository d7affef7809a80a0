package navhost

import androidx.navigation.NavController
import app.logging.SdkUtils

/**
 * No-argument navigation of the NavHost graph (app.callbacks3.NavGraph), chosen by [kind]:
 * - 2: the explore screen opens the place search (`/explore/search?from={from}`, from "search bar").
 * - 3: the favourites tab sends the user to the explore tab (back to it when it is on the stack).
 * - 4: the navigation summary is done: the whole turn-by-turn navigation flow leaves the stack.
 * - 5: the navigation screen is left without a summary: the flow leaves the stack too.
 * - 6: the profile home opens the settings screen (`/profile/settings`).
 * - 7 (and any other kind): the review flow ends (published, left or closed from its exit dialog):
 *   the whole review graph leaves the stack.
 */
class NavControllerCallback(
    private val navController: NavController,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            2 -> SdkUtils.navigate(navController, "/explore/search?from={from}".replace("{from}", "search bar"), null)
            3 -> {
                // Like the bottom bar: back to the explore home when it is on the stack.
                if (!navController.popBackStack("/explore/home", false)) {
                    SdkUtils.navigateSingleTopWithPopUp(navController, "/explore/home", null)
                }
            }
            4 -> SdkUtils.popRoute(navController, NAVIGATION_GRAPH)
            5 -> SdkUtils.popRoute(navController, NAVIGATION_GRAPH)
            6 -> SdkUtils.navigateSingleTopWithPopUp(navController, "/profile/settings", null)
            else -> SdkUtils.popRoute(navController, REVIEW_GRAPH)
        }
    }

    private companion object {
        const val NAVIGATION_GRAPH = "/navigation/{routeId}?restartSessionId={restartSessionId}"
        const val REVIEW_GRAPH = "/norleRa/{routeId}?rating={rating}&startTime={startTime}"
    }
}
