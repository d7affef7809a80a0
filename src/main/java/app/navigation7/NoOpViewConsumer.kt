package app.navigation7

import navigationmodel.NavigationAction

/**
 * Callback that ignores the navigation action it receives.
 */
object NoOpViewConsumer : Function1<NavigationAction, Unit> {
    /**
     * Used where a NavigationAction callback is required but nothing should happen.
     */
    override fun invoke(action: NavigationAction) {
    }
}
