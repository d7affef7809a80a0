package screen

import androidx.compose.material.ScaffoldState
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.navigation.NavHostController
import app.layout.ContentPadding
import app.nav2.NavTabs
import app.navigation3.HomeContentComposables
import app.navigation3.HomeScreenKt
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout

/**
 * The home screen's frame: destinations shown as bottom sheets open over everything, the scaffold
 * shows the home snackbars and the bottom tab bar (NavTabs, on the tabs' home routes), and its
 * content is the app's NavHost (HomeScreenKt.addOnboardingRoute, which starts on "/onboarding")
 * kept clear of the scaffold's bars.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun HomeScaffold(
    modifier: Modifier,
    bottomSheetNavigator: BottomSheetNavigator,
    scaffoldState: ScaffoldState,
    navHostController: NavHostController,
    onSplashDone: () -> Unit,
) {
    ModalBottomSheetLayout(bottomSheetNavigator, modifier) {
        Scaffold(
            scaffoldState = scaffoldState,
            bottomBar = { NavTabs.navigationBar(navHostController, Modifier, currentComposer, 0, 2) },
            snackbarHost = { hostState ->
                SnackbarHost(hostState, snackbar = { data -> (HomeContentComposables.homeContent as ComposableLambda).invoke(data, currentComposer, 0) })
            },
        ) { innerPadding ->
            val padding = ContentPadding.of(innerPadding, LocalLayoutDirection.current)
            HomeScreenKt.addOnboardingRoute(padding, navHostController, Modifier, onSplashDone, currentComposer, 0, 4)
        }
    }
}
