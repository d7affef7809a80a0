/*
 * Draws the account screen's back button and a two-action row. Each tap launches a coroutine in
 * the view model's scope that emits one AccountEvent onto the view model's event flow.
 * DeleteAccountEffect collects that flow and turns each event into navigation or an external
 * screen.
 */
package account

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import com.torrodex.outdoor.profile.ui.decathlon.DecathlonAccountViewModel
import kotlinx.coroutines.launch
import app.shared.utils.InstabugUiUtils
import topbar.TopBarScope

@Composable
fun TopBarScope.AccountScreenLayout(viewModel: DecathlonAccountViewModel) {
    // The coroutine uses viewModelScope, so the emit belongs to the view model's lifetime rather
    // than this composition's.
    BackButtons(
        onBack = { viewModel.viewModelScope.launch { EmitBackEffect(viewModel).run() } },
    )
}

@Composable
internal fun AccountScreenContent(
    contentPadding: PaddingValues,
    viewModel: DecathlonAccountViewModel,
) {
    InstabugUiUtils.DualActionRow(
        modifier = Modifier.padding(contentPadding).fillMaxWidth(),
        onRemoveAccountClicked = {
            viewModel.viewModelScope.launch { EmitRemoveAccountEffect(viewModel).run() }
        },
        onThirdPartyAccessClicked = {
            viewModel.viewModelScope.launch { EmitThirdPartyAccessEffect(viewModel).run() }
        },
    )
}
