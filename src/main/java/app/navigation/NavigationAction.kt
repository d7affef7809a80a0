package app.navigation

/**
 * A navigation the app's start runs once the splash is done and no deep link is pending. Kind 1
 * leaves the onboarding flow for the explore tab, the app's home, so back does not return to the
 * splash.
 */
class NavigationAction(
    private val navController: NavigationController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> navController.navigate("/explore/home") {
                popUpTo("/onboarding") { inclusive = true }
            }
        }
    }
}
