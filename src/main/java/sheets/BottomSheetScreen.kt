package sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.login.LoginSheetActionContinuation
import com.torrodex.outdoor.lorreren.ui.login.LoginBottomSheetViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.CoroutineScope

/**
 * The login-required sheet (/route/loginBottomSheet?mode={loginMode}): the LoginBottomSheet role of
 * the merged app/helpers/AppHelpers.kt (out of the build), its lines with the names mended: the
 * title and text of the pending action (LoginModalType), the connect button runs [openLogin];
 * [hideSheet] closes it. On show it starts the merged file's effect on the model (jj.a_2(model, null),
 * whose role is app.login.LoginSheetActionContinuation): the route plans get the pending action
 * ("Login Prompt Viewed" from save, download or start).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BottomSheetScreen(
    openLogin: () -> Unit,
    hideSheet: () -> Unit,
    modifier: Modifier = Modifier,
    model: LoginBottomSheetViewModel = hiltViewModel(),
) {
    LaunchedEffect(model, block = LoginSheetActionContinuation(model, null) as suspend CoroutineScope.() -> Unit)
    val title = stringResource(model.content.titleRes)
    val description = stringResource(model.content.subtitleRes)
    val buttonLabel = stringResource(R.string.route_screen_modal_connect_button)
    Column(modifier = modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        Text(description, style = MaterialTheme.typography.bodyLarge)
        Button(onClick = openLogin, modifier = Modifier.fillMaxWidth()) { Text(buttonLabel) }
        TextButton(onClick = hideSheet, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.login_cancel_button))
        }
    }
}
