package app.ui6

import android.os.Bundle
import app.explore.ComposableLambdas
import app.lambdas.RestoreLambda
import app.navigation.NavigationAction
import app.navigation.NavigationController
import com.torrodex.outdoor.base.ui.HomeActivity

/**
 * The splash-done action of HomeActivity's root (kind 6 of the merged app/ui6/ActionLambda.kt,
 * its lines as they stand): a restored activity replays its saved navigation once, a pending deep
 * link is opened, otherwise the default start route is opened.
 */
class SplashDoneAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
                val homeActivity = first as HomeActivity
                val bundle = second as Bundle?
                val onDeepLink = third as Function1<Any?, Unit>
                val navController = fourth as NavigationController
                // Only the first restore after process recreation replays the saved state.
                if (bundle != null && bundle.getBoolean("RESTORED_KEY") && !ComposableLambdas.navigationRestored) {
                    val restore = RestoreLambda(24, navController, bundle)
                    // In both branches a pending deep link takes precedence over the default
                    // navigation.
                    val uri = homeActivity.deepLinkUri
                    if (uri != null) {
                        homeActivity.deepLinkNavController.handleDeeplink(navController, uri, true, onDeepLink)
                    } else {
                        restore.invoke()
                    }
                    // Clearing the URI stops the same deep link from being replayed. The restored
                    // flag is set on both paths, so later calls take the else branch.
                    homeActivity.deepLinkUri = null
                    ComposableLambdas.navigationRestored = true
                } else {
                    val navigate = NavigationAction(navController, 1)
                    val uri = homeActivity.deepLinkUri
                    if (uri != null) {
                        homeActivity.deepLinkNavController.handleDeeplink(navController, uri, true, onDeepLink)
                    } else {
                        navigate.invoke()
                    }
                    homeActivity.deepLinkUri = null
                    ComposableLambdas.navigationRestored = true
                }
        return Unit
    }
}
