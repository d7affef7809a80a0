package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/*
 * The navigation calls of the route table (app.map.search.NavigateAction): each one runs when its
 * action's lambda is invoked, on the NavController it is given.
 */

/**
 * Closes route (a screen or a bottom sheet, named by its route pattern): the back stack is popped
 * down to it, route included. The table opens each of these routes under another id
 * (NavigateDeltaData), e.g. 13 opens and 10 closes "/navigation/navigationGpsBottomSheet".
 */
fun AddQueryMissingToastData(navigator: NavController, route: String) {
    navigator.popBackStack(route, true)
}

/** Opens route with the given options; null options navigate plainly. */
fun NavigateDeltaData(navigator: NavController, route: String, navOptions: NavOptions?) {
    navigator.navigate(route, navOptions)
}

/** Goes back to route, which stays on the stack; does nothing when route is not on the stack. */
fun PopUpToRouteData(navigator: NavController, route: String) {
    navigator.popBackStack(route, false)
}

/** Opens an onboarding route (the tutorial) from inside the app. */
fun NavigateOnboardingData(navigator: NavController, route: String) {
    navigator.navigate(route)
}
