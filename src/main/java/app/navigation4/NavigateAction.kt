/*
 * Wraps a navigation step as a no-argument callback: kinds 0 through 4 pop the stored route, and
 * any other kind navigates single-top to the login screen, popping up to the stored route.
 */
package app.navigation4

import androidx.navigation.NavController
import app.logging.SdkUtils

class NavigateAction(
    val navigator: NavController,
    val route: String,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> SdkUtils.popRoute(navigator, route)
            1 -> SdkUtils.popRoute(navigator, route)
            2 -> SdkUtils.popRoute(navigator, route)
            3 -> SdkUtils.popRoute(navigator, route)
            4 -> SdkUtils.popRoute(navigator, route)
            else -> SdkUtils.navigateSingleTopWithPopUp(navigator, "/onboarding/login", route)
        }
    }
}
