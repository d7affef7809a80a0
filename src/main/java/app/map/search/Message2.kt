package app.map.search

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.crash.AuthActions

/**
 * The logout destination's content (`/profile/logout`, app.navigation4.LorreRenRoutes kind 3):
 * the logout dialog (AuthActions.LogoutDialog over LogoutViewModel, the screen named by
 * app/screens/ScreenContentLambda kind 18); [onStillLoggedIn] runs when the user stays logged in,
 * [onLoggedOut] once the logout is done.
 */
class Message2(
    private val onStillLoggedIn: () -> Unit,
    private val onLoggedOut: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AuthActions.LogoutDialog(onStillLoggedIn = onStillLoggedIn, onLoggedOut = onLoggedOut)
    }
}
