package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torrodex.outdoor.login.ui.login.LoginViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.CoroutineScope
import login.LoginEventHandlerLambda
import login.LoginStartLambda

/**
 * Plain form of the login screen: the first commit names it (app/ui/compose4/ScreenContentLambda
 * kind 10) but holds no body. Entering it starts the login (LoginStartLambda launches LoginStartTask
 * in the view model's scope: the sign-in page); the view model's events go to [onPrimary] (logged
 * in), [onSecondary] (cancelled or failed) and [onTertiary] through LoginEventHandlerLambda.
 */
object FeatureScreens {

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun LoginRoute(
        onPrimary: () -> Unit,
        onSecondary: () -> Unit,
        modifier: Modifier = Modifier,
        viewModel: LoginViewModel = hiltViewModel(),
        onTertiary: () -> Unit,
    ) {
        LaunchedEffect(viewModel) {
            viewModel.events.collect {
                (LoginEventHandlerLambda(onPrimary, onSecondary, onTertiary, null) as suspend (Any?) -> Unit)(it)
            }
        }
        LaunchedEffect(viewModel, block = LoginStartLambda(viewModel, null) as suspend CoroutineScope.() -> Unit)
        Column(
            modifier = modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.login_title), style = MaterialTheme.typography.titleLarge)
            CircularProgressIndicator()
            TextButton(onClick = onSecondary, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.login_cancel_button))
            }
            TextButton(onClick = onTertiary, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.login_skip_button))
            }
        }
    }
}
