package app.lambdas

import android.os.Bundle
import app.navigation.NavigationController

/**
 * Run when the activity was recreated from a saved state (the bundle is flagged RESTORED_KEY):
 * the app's in-memory state is gone, so the restored back stack is cleared and the onboarding
 * flow starts again from a new splash, whose end then opens the home (the role of
 * app.navigation3.RestoreNavigationAction). Kind 24 is the only kind.
 */
class RestoreLambda(
    private val kind: Int,
    private val navController: NavigationController,
    private val savedState: Bundle?,
) : () -> Unit {
    override fun invoke() {
        if (kind == 24 && savedState != null && savedState.getBoolean("RESTORED_KEY")) {
            navController.navigate("/onboarding") {
                popUpTo(navController.graph.id) { inclusive = true }
                launchSingleTop = true
            }
        }
    }
}
