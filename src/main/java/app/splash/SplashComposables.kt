package app.splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import app.stats.HapticSnackbarComposables
import com.torrodex.outdoor.onboarding.ui.splash.SplashViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.CoroutineScope

/**
 * Plain form of the splash screen: the first commit names it (app/screens/ScreenContentLambda kind
 * 22) but holds no body. It starts the start-up work (SplashStartCoroutine), follows the view
 * model's actions (splashFlowCollector: tutorial, next step, error snackbar) and shows SplashContent.
 */
object SplashComposables {

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun SplashScreen(
        onTutorial: () -> Unit,
        onNext: () -> Unit,
        modifier: Modifier = Modifier,
        viewModel: SplashViewModel = hiltViewModel(),
    ) {
        val activity = LocalContext.current as? FragmentActivity
        val snackbarController = HapticSnackbarComposables.localHapticSnackbar.current
        val message = stringResource(R.string.default_generic_error_message_android)
        LaunchedEffect(viewModel) {
            splashFlowCollector(viewModel, activity, onTutorial, onNext, snackbarController, message)
        }
        LaunchedEffect(Unit, block = SplashStartCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
        SplashContent(modifier)
    }
}
