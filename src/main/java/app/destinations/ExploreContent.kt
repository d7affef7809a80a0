package app.destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.profile.settings.SearchScreen
import com.torrodex.outdoor.search.ui.SearchViewModel

/**
 * The explore section's place search destination (`/explore/search?from={from}`): the search
 * screen over its view model; the place chosen goes to [onLocation] (saved for the explore home,
 * then the search leaves), back goes to [onBack].
 */
fun ExploreContent(
    onLocation: (Any?) -> Unit,
    onBack: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    SearchScreen(Modifier.fillMaxSize(), hiltViewModel<SearchViewModel>(entry), onLocation, onBack)
}
