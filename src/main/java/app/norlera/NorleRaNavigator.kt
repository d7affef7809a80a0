/*
 * Performs one navigation step on the given NavHostController, chosen by an integer variant fixed
 * at construction; invoke delegates to navigate. Depending on the variant, a SdkUtils helper
 * navigates single-top to a route, pops up to a route, or pops a route. The same class serves both
 * the rating screens and the route screens.
 */
package app.norlera

import androidx.navigation.NavHostController
import app.logging.SdkUtils
import app.login.LoginModalType
import app.lorreren.LoginBottomSheetRoutes

class NorleRaNavigator(private val navController: NavHostController, private val variant: Int) : () -> Unit {

    fun navigate() {
        // Variants 0 and 1 open the same exit route. Variants 12 to 14 build the login bottom
        // sheet route for one modal type each. Any value that is not listed, such as 18 or -1,
        // goes to the GPS bottom sheet.
        when (variant) {
            0 -> SdkUtils.navigateSingleTopWithPopUp(navController, "/norleRa/exitWithoutPublish", null)
            1 -> SdkUtils.navigateSingleTopWithPopUp(navController, "/norleRa/exitWithoutPublish", null)
            2 -> SdkUtils.popUpToRoute(navController, "/norleRa/home")
            3 -> SdkUtils.popRoute(navController, "/route/deleteDownload")
            4 -> SdkUtils.popRoute(navController, "/route/downloadBottomSheet")
            5 -> SdkUtils.popRoute(navController, "/route/gpsBottomSheet")
            6 -> SdkUtils.popRoute(navController, "/route/permission-catchup")
            7 -> SdkUtils.popRoute(navController, "/route/loginBottomSheet?mode={loginMode}")
            8 -> SdkUtils.popRoute(navController, "/route/{routeId}/reviews")
            9 -> SdkUtils.navigateSingleTopWithPopUp(navController, "/route/login", null)
            // Variants 10 and 11 target the same home route, but through different helpers:
            // popUpToRoute for 10 and popRoute for 11.
            10 -> SdkUtils.popUpToRoute(navController, "/route/home")
            11 -> SdkUtils.popRoute(navController, "/route/home")
            12 -> SdkUtils.navigateSingleTopWithPopUp(navController, LoginBottomSheetRoutes.buildLoginBottomSheetRoute(LoginModalType.DOWNLOAD), null)

            13 -> SdkUtils.navigateSingleTopWithPopUp(navController, LoginBottomSheetRoutes.buildLoginBottomSheetRoute(LoginModalType.START_ROUTE), null)

            14 -> SdkUtils.navigateSingleTopWithPopUp(navController, LoginBottomSheetRoutes.buildLoginBottomSheetRoute(LoginModalType.FAVORITE), null)

            15 -> SdkUtils.navigateSingleTopWithPopUp(navController, "/route/downloadBottomSheet", null)
            16 -> SdkUtils.navigateSingleTopWithPopUp(navController, "/route/deleteDownload", null)
            17 -> SdkUtils.navigateSingleTopWithPopUp(navController, "/route/permission-catchup", null)
            else -> SdkUtils.navigateSingleTopWithPopUp(navController, "/route/gpsBottomSheet", null)
        }
    }

    override fun invoke() {
        navigate()
    }
}
