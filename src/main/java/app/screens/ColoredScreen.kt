/*
 * Shows the brand-account screen: a back button and two rows, one for removing the account and one
 * for managing third-party access. [ColoredScreen.show] adapts a call that passes a composer and
 * bit flags, and picks whether to pass a view model or leave it to Hilt. A click never navigates
 * directly. It launches the matching Emit…Effect in the view model's scope. The only navigation
 * call is handleAccountNavigation, which runs in a launched effect with the callbacks and the
 * Context.
 */
package app.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import account.EmitBackEffect
import account.EmitRemoveAccountEffect
import account.EmitThirdPartyAccessEffect
import account.handleAccountNavigation
import baseactivity.invokeComposable
import com.torrodex.outdoor.profile.ui.decathlon.DecathlonAccountViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.launch

/**
 * The brand-account destination (`/profile/brand-account`): [DecathlonAccountScreen] in the
 * (composer, changed, defaults) call form the graph's registrar uses; bit 16 of defaults leaves the
 * view model to Hilt.
 */
object ColoredScreen {
    fun show(
        openRemoveAccount: (Context) -> Unit,
        openManageThirdPartyAccess: (Context) -> Unit,
        onBack: () -> Unit,
        modifier: Modifier,
        viewModel: DecathlonAccountViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        invokeComposable({
            // For example, defaults = 16, or a null view model, selects the overload whose default
            // hiltViewModel() supplies the model; defaults = 0 with a non-null model passes that
            // model through.
            if (viewModel == null || (defaults and 16) != 0) {
                DecathlonAccountScreen(openRemoveAccount, openManageThirdPartyAccess, onBack, modifier)
            } else {
                DecathlonAccountScreen(openRemoveAccount, openManageThirdPartyAccess, onBack, modifier, viewModel)
            }
        }, composer, 0)
    }
}

// The callbacks take the Context that AccountEventHandler hands them (the first commit declared
// them (String) -> Unit).
@Composable
fun DecathlonAccountScreen(
    openRemoveAccount: (Context) -> Unit,
    openManageThirdPartyAccess: (Context) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: DecathlonAccountViewModel = hiltViewModel(),
) {
    // LocalContext can only be read during composition, so it is captured here and handed to the
    // effect, which passes it on to the callbacks.
    val context = LocalContext.current
    // Keyed on the view model, so handleAccountNavigation starts once per model, restarts only
    // when a different model arrives and is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        handleAccountNavigation(viewModel, onBack, openRemoveAccount, context, openManageThirdPartyAccess)
    }
    // The Scaffold's content padding goes to the content, so the rows start below the top bar.
    Scaffold(
        modifier = modifier,
        topBar = { DecathlonAccountTopBar(viewModel) },
        content = { DecathlonAccountContent(it, viewModel) },
    )
}

/** Plain form of the brand-account top bar: the first commit names it but holds no body. */
@Composable
fun DecathlonAccountTopBar(viewModel: DecathlonAccountViewModel) {
    // Launching in viewModelScope ties the effect to the view model's lifetime instead of the
    // composition's, so the emission is not cancelled if the screen leaves composition right after
    // the click.
    TextButton(onClick = { viewModel.viewModelScope.launch { EmitBackEffect(viewModel).run() } }) {
        Text(stringResource(R.string.account_back_cta))
    }
}

/** Plain form of the brand-account content: the first commit names it but holds no body. */
@Composable
fun DecathlonAccountContent(contentPadding: PaddingValues, viewModel: DecathlonAccountViewModel) {
    Column(Modifier.padding(contentPadding).fillMaxWidth()) {
        AccountRow(
            stringResource(R.string.profile_settings_myAccount_deleteAccount_title),
            stringResource(R.string.profile_settings_myAccount_deleteAccount_subtitle),
        ) { viewModel.viewModelScope.launch { EmitRemoveAccountEffect(viewModel).run() } }
        AccountRow(
            stringResource(R.string.profile_settings_myAccount_thirdPartyAccess_title),
            stringResource(R.string.profile_settings_myAccount_thirdPartyAccess_subtitle),
        ) { viewModel.viewModelScope.launch { EmitThirdPartyAccessEffect(viewModel).run() } }
    }
}

@Composable
private fun AccountRow(title: String, subtitle: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row takes the click and not only the
    // text.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(title)
        Text(subtitle)
    }
}
