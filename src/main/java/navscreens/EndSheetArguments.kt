package navscreens

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * The arguments of the navigation's end sheet (`/navigation/end-bottom-sheet?FROM={from}`, the
 * /navigation section of the graph, app.ui6.NavigationGraphSection): "from" names how the
 * navigation ended (an EndPromptType); it may be absent, and the sheet's view model then takes
 * the manual end.
 */
object EndSheetArguments {
    @JvmField
    val ARGUMENTS: List<NamedNavArgument> = listOf(
        navArgument("from") {
            type = NavType.StringType
            nullable = true
        },
    )
}
