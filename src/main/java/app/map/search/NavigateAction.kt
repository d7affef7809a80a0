/*
 * Returns a parameterless callback that, each time it is invoked, picks a navigation helper and
 * route by id and calls it with the given NavController. The id is matched inside the lambda, so
 * creating the callback does not navigate. The helpers differ in signature:
 * AddQueryMissingToastData and PopUpToRouteData take the navigator and a route,
 * NavigateOnboardingData takes the same pair for its single use, and NavigateDeltaData also takes
 * a third argument that is null in every branch.
 */
package app.map.search

import androidx.navigation.NavController
import app.navigation.AddQueryMissingToastData
import app.navigation.NavigateDeltaData
import app.navigation.NavigateOnboardingData
import app.navigation.PopUpToRouteData

internal fun NavigateAction(id: Int, navigator: NavController): () -> Unit = {
    when(id) {
        0 -> AddQueryMissingToastData(navigator, "/explore/gps-settings")
        1 -> AddQueryMissingToastData(navigator, "/explore/permission-catchup")
        // The route is passed with the {routeId} placeholder still in the string; no value is
        // filled in here.
        2 -> AddQueryMissingToastData(navigator, "/favorites/deleteDownload?routeId={routeId}")
        3 -> PopUpToRouteData(navigator, "/favorites/home")
        4 -> NavigateDeltaData(navigator, "/favorites/login", null)
        5 -> AddQueryMissingToastData(navigator, "/gotoNavigation/home")
        6 -> NavigateDeltaData(navigator, "/gotoNavigation/permission-catchup", null)
        7 -> NavigateDeltaData(navigator, "/gotoNavigation/goToNavigationGpsBottomSheet", null)
        8 -> AddQueryMissingToastData(navigator, "/gotoNavigation/goToNavigationGpsBottomSheet")
        9 -> AddQueryMissingToastData(navigator, "/gotoNavigation/permission-catchup")
        10 -> AddQueryMissingToastData(navigator, "/navigation/navigationGpsBottomSheet")
        11 -> AddQueryMissingToastData(navigator, "/navigation/permission-catchup")
        12 -> NavigateDeltaData(navigator, "/navigation/summary", null)
        13 -> NavigateDeltaData(navigator, "/navigation/navigationGpsBottomSheet", null)
        14 -> NavigateDeltaData(navigator, "/navigation/permission-catchup", null)
        // Ids 12, 15 and 16 all make the same summary call.
        15 -> NavigateDeltaData(navigator, "/navigation/summary", null)
        16 -> NavigateDeltaData(navigator, "/navigation/summary", null)
        17 -> AddQueryMissingToastData(navigator, "/navigation/end-bottom-sheet?FROM={from}")
        // Ids 17 and 18 are identical as well, and both keep the {from} placeholder unfilled.
        18 -> AddQueryMissingToastData(navigator, "/navigation/end-bottom-sheet?FROM={from}")
        19 -> NavigateOnboardingData(navigator, "/onboarding/tutorial")
        20 -> AddQueryMissingToastData(navigator, "/profile/brand-account")
        21 -> NavigateDeltaData(navigator, "/profile/settings", null)
        22 -> AddQueryMissingToastData(navigator, "/profile/newsletter")
        23 -> NavigateDeltaData(navigator, "/profile/login", null)
        24 -> NavigateDeltaData(navigator, "/profile/logout", null)
        25 -> NavigateDeltaData(navigator, "/profile/brand-account", null)
        26 -> AddQueryMissingToastData(navigator, "/profile/settings")
        // The {source} placeholder is likewise passed through as literal text.
        27 -> AddQueryMissingToastData(navigator, "/notification/{source}")
        28 -> AddQueryMissingToastData(navigator, "/norleRa/exitWithoutPublish")
        else -> NavigateDeltaData(navigator, "/norleRa/publishWithoutOpinion", null)
    }
}
