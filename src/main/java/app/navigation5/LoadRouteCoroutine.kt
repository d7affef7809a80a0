package app.navigation5

import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel

/**
 * Loads the route for the given navigation id.
 */
suspend fun loadRouteCoroutine(
    viewModel: NavigationScreenViewModel,
    token: String,
) {
    // The navigation id is passed to loadRoute as token.
    viewModel.loadRoute(token)
}
