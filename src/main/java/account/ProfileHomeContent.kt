package account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.logging.ProfileScreen
import app.logging.SdkUtils
import app.vitamin.LocalThemeColors
import app.vitamin.mainColor

/**
 * The profile section's home destination (`/profile/home`) of the NavHost graph
 * (app/callbacks3/NavGraph.kt): it shows the profile screen (ProfileScreen: stats summary, paged
 * activity history) under the bottom bar ([modifier] pads it), and turns the screen's requests
 * into navigation:
 * - edit profile: [settingsAction] opens the user's page in the in-app browser, in the theme's
 *   main colour (the colour the brand-account screen gives the browser);
 * - settings: [callback] (`/profile/settings`);
 * - log in: [navigate] (`/profile/login`);
 * - an activity: its sheet, `/profile/activity/bottomSheet?courseId=`;
 * - explore: back to the explore tab's home;
 * - the club: `/profile/brand-account`.
 * Usable as the content of `composable(...)` (the first parameter is the AnimatedContentScope).
 */
class ProfileHomeContent(
    private val modifier: Modifier,
    private val navigate: () -> Unit,
    private val callback: () -> Unit,
    private val settingsAction: (Any?) -> Unit,
    private val navController: NavHostController,
) : @Composable (Any, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        val color = LocalThemeColors.current.mainColor.toArgb()
        ProfileScreen(
            { settingsAction(color) },
            callback,
            navigate,
            { courseId: Any -> SdkUtils.navigate(navController, "/profile/activity/bottomSheet?courseId=$courseId", null) },
            {
                // Like the bottom bar: back to the explore home when it is on the stack.
                if (!navController.popBackStack("/explore/home", false)) {
                    SdkUtils.navigateSingleTopWithPopUp(navController, "/explore/home", null)
                }
            },
            { SdkUtils.navigateSingleTopWithPopUp(navController, "/profile/brand-account", null) },
            modifier,
        )
    }
}
