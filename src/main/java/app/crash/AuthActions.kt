package app.crash

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth4.LogoutCoroutine
import app.auth4.LogoutStateObserver
import com.torrodex.outdoor.login.ui.logout.LogoutViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Plain form of the logout dialog (/profile/logout): the first commit names it
 * (app/screens/ScreenContentLambda kind 18) but holds no body. Confirming runs the logout
 * (LogoutCoroutine -> LogoutDispatcher in the view model's scope); the outcome
 * (LogoutStateObserver) calls [onStillLoggedIn] or [onLoggedOut]; dismissing calls [onStillLoggedIn].
 */
object AuthActions {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun LogoutDialog(
        onStillLoggedIn: () -> Unit,
        modifier: Modifier = Modifier,
        viewModel: LogoutViewModel = hiltViewModel(),
        onLoggedOut: () -> Unit,
    ) {
        val scope = rememberCoroutineScope()
        LaunchedEffect(viewModel) {
            LogoutStateObserver(viewModel, onStillLoggedIn, onLoggedOut).observe()
        }
        AlertDialog(
            onDismissRequest = onStillLoggedIn,
            modifier = modifier,
            title = { Text(stringResource(R.string.logout_title)) },
            text = { Text(stringResource(R.string.logout_message)) },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch(block = LogoutCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
                }) { Text(stringResource(R.string.logout_confirm_button)) }
            },
            dismissButton = {
                TextButton(onClick = onStillLoggedIn) { Text(stringResource(R.string.logout_cancel_button)) }
            },
        )
    }
}
