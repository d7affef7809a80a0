/*
 * Builds the composable content for one of two navigation destinations chosen by id. It returns a
 * lambda that the navigation graph later invokes with the back stack entry, so nothing is composed
 * when this function runs. Both destinations share the onLiked and onBack callbacks, fill the
 * screen, and pad the bottom by bottomPadding.
 */
package app.map.search

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.BackStackEntryAction
import app.navigation.NavControllerAction
import app.navigation.NavControllerCallback
import app.profile.settings.ExploreScreen
import app.singleton.FavoritesScreen
import app.search.callbacks.LocationItem as SearchedLocation

fun ComposableRouteLambda(
    id: Int,
    bottomPadding: Dp,
    onLiked: (String) -> Unit,
    onBack: () -> Unit,
    navController: NavController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    return when(id) {
        // Id 0 reads the location stored under the key locationSearched in the entry's saved
        // state, which is null when nothing has been stored there.
        0 -> {{ navBackStackEntry ->
            ExploreScreen(
                navBackStackEntry.savedStateHandle.get<SearchedLocation>("locationSearched"),
                onLiked,
                NavControllerAction(navController, 28),
                NavControllerAction(navController, 29),
                onBack,
                BackStackEntryAction(navBackStackEntry, 2),
                Modifier
                    .fillMaxSize()
                    .padding(bottom = bottomPadding)
            )
        }}
        else -> {{
            // Every id other than 0, negatives included, falls through to the favorites screen,
            // which never reads the back stack entry.
            FavoritesScreen(
                onLiked,
                NavigateAction(4, navController),
                onBack,
                NavControllerCallback(navController, 14),
                Modifier
                    .fillMaxSize()
                    .padding(bottom = bottomPadding)
            )
        }}
    }
}
