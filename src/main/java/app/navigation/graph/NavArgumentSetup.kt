/*
 * Makes a navigation argument a string type. FIRST, SECOND and THIRD are shared instances built
 * with modes 0, 1 and 2.
 */
package app.navigation.graph

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class NavArgumentSetup(val mode: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }

    companion object {
        @JvmField
        val FIRST = NavArgumentSetup(0)

        @JvmField
        val SECOND = NavArgumentSetup(1)

        @JvmField
        val THIRD = NavArgumentSetup(2)
    }
}
