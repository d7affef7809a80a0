package app.create.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.sheets.IllustratedBottomSheet
import com.torrodex.outdoor.create.ui.thanks.ThanksBottomSheetViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.launch

/*
 * The thanks sheet shown once a creation is sent (`/create/thanks`): the ThanksSheet and ThanksContent
 * roles of app/create/support/AppUtils.kt (out), their lines as they stand with the view model's
 * names mended: its event flow is thanksFlow, and understand and close emit into thanksEvents (the
 * built view model holds only that stream).
 */

@Composable
fun ThanksSheet(
    hideSheet: () -> Unit,
    modifier: Modifier = Modifier,
    model: ThanksBottomSheetViewModel = hiltViewModel()
) {
    // Keyed on model, so collection restarts only when a different view model is passed. Every
    // emission hides the sheet, whatever its value.
    LaunchedEffect(model) {
        model.thanksFlow.collect { hideSheet() }
    }
    ThanksContent({ model.viewModelScope.launch { model.thanksEvents.emit(Unit) } }, { model.viewModelScope.launch { model.thanksEvents.emit(Unit) } }, modifier)
}

@Composable
fun ThanksContent(onUnderstand: () -> Unit, hideSheet: () -> Unit, modifier: Modifier = Modifier) {
    val title = stringResource(R.string.contribution_sended_bottom_sheet_title)
    val subtitle = stringResource(R.string.contribution_sended_bottom_sheet_subtitle)
    val buttonText = stringResource(R.string.contribution_sended_bottom_sheet_button)
    val painter = painterResource(R.drawable.ill_contribution_thanks)

    IllustratedBottomSheet(title, subtitle, buttonText, onUnderstand, hideSheet, modifier, painter)
}
