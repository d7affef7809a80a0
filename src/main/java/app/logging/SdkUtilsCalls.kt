package app.logging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import kotlinx.coroutines.CoroutineScope

/**
 * The class form of the navigation and view-model helpers that Java and Kotlin callers reach as
 * `SdkUtils.x(receiver, ...)`. Each member hands over to the extension function of the same job.
 */
object SdkUtils {
    /** Navigates to [route] once (single top), popping back to [popUpToRoute] when it is given. */
    @JvmStatic
    fun navigateSingleTopWithPopUp(navController: NavController, route: String, popUpToRoute: String?) {
        navController.navigateSingleTop(route, popUpToRoute)
    }

    /** Pops the back stack down to [route], removing it too. */
    @JvmStatic
    fun popRoute(navController: NavController, route: String) {
        navController.popRoute(route)
    }

    /** Pops the back stack down to [route], which stays on top. */
    @JvmStatic
    fun popUpToRoute(navController: NavController, route: String) {
        navController.popUpToRoute(route)
    }

    /** Navigates to [route] over an emptied back stack (the link handler's explore at start: the splash leaves). */
    @JvmStatic
    fun navigateWithDefaults(navController: NavController, route: String) {
        navController.navigateClearingBackStack(route)
    }

    /** Navigates to [route] with [navOptions] (none when null). */
    @JvmStatic
    fun navigate(navController: NavController, route: String, navOptions: NavOptions?) {
        navController.navigate(route, navOptions)
    }

    /** The view model's own scope, cancelled when the view model is cleared. */
    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
