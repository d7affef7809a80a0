package app.navigation

import androidx.navigation.NavBackStackEntry

/**
 * An action on one back stack entry's saved state, chosen by [kind]:
 * - 2 (and any other kind): the explore home has used the place handed back by the search
 *   (`locationSearched`): it is removed, so the home does not start on it again.
 */
class BackStackEntryAction(
    private val entry: NavBackStackEntry,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            else -> entry.savedStateHandle.remove<Any>("locationSearched")
        }
    }
}
