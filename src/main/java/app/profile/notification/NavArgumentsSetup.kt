/*
 * Configures a navigation argument so that its value is typed as a string.
 */
package app.profile.notification

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgumentsSetup : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
