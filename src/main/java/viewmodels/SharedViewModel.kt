package viewmodels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import app.helpers.EntryViewModels
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel

/**
 * The navigation section's shared view model (NavigationSharedViewModel, scoped to the
 * `/navigation/{routeId}?restartSessionId=...` entry) for its screens and sheets: the navigation
 * home (app.navigation.graph.NavScreenContent) and the end sheet (NavDestinationContent mode 1).
 */
@Composable
internal fun sharedViewModel(navController: NavController): NavigationSharedViewModel =
    EntryViewModels.getNavigationViewModel(navController, currentComposer)
