package app.helpers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torrodex.outdoor.lorreren.ui.login.LoginBottomSheetViewModel
import com.torrodex.quechuafinder.R

/**
 * The route section's login-required sheet (`/route/loginBottomSheet?mode={loginMode}`): the
 * LoginBottomSheet role of the merged app/helpers/AppHelpers.kt (out). The title and text are the
 * view model's, chosen by the pending action; the button opens the login ([openLogin]), the other
 * closes the sheet ([hideSheet]). Its sheet body (m80.e0_2.u) and start effect (jj.a_2) are in no
 * file: the body is plain.
 */
@Composable
fun LoginBottomSheet(
    openLogin: () -> Unit,
    hideSheet: () -> Unit,
    modifier: Modifier = Modifier,
    model: LoginBottomSheetViewModel = hiltViewModel(),
) {
    val title = stringResource(model.content.titleRes)
    val description = stringResource(model.content.subtitleRes)
    val buttonLabel = stringResource(R.string.route_screen_modal_connect_button)
    Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(description)
        Button(onClick = openLogin, modifier = Modifier.fillMaxWidth()) { Text(buttonLabel) }
        TextButton(onClick = hideSheet, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.route_sheet_download_actions_delete_cancel))
        }
    }
}
