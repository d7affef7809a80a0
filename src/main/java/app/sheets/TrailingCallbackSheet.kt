package app.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import baseactivity.invokeComposable
import app.ui.newsletter.NewsletterSheetLaunch
import app.ui.newsletter.OnStateChangeCoroutine
import com.torrodex.outdoor.profile.ui.newsletter.NewsletterBottomSheetViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.CoroutineScope

/**
 * Plain form of the newsletter opt-in sheet (/profile/newsletter, NavGraphRegistrar kind 12): the
 * first commit names it but holds no body. Texts are the newsletter consent ones
 * (app/battery/NewsletterConsentContent previews); on show it starts the view model's subscription
 * (NewsletterSheetLaunch); the done button and the view model's Idle
 * state (OnStateChangeCoroutine) close it through [onClose].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun NewsletterSheet(
    modifier: Modifier = Modifier,
    viewModel: NewsletterBottomSheetViewModel = hiltViewModel(),
    onClose: () -> Unit,
) {
    LaunchedEffect(viewModel) {
        // The prompt's view goes to the profile plans ("Newsletter Prompt Viewed").
        viewModel.newsletterRepository.onSearch()
        // The view model's work (the user's newsletter subscription) starts in its own scope.
        (NewsletterSheetLaunch(viewModel, null) as suspend CoroutineScope.() -> Unit)(this)
        viewModel.eventFlow.collect {
            (OnStateChangeCoroutine(onClose, null) as suspend (Any?) -> Unit)(it)
        }
    }
    Column(modifier = modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.consent_newsletter_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.consent_newsletter_subtitle), style = MaterialTheme.typography.bodyLarge)
        Button(onClick = onClose, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.consent_newsletter_done_button))
        }
    }
}

/**
 * The newsletter sheet in the (modifier, viewModel, onClose, composer, changed, defaults) call form of
 * the graph's registrar (app.navigation4.NavGraphRegistrar kind 12): bit 1 of defaults gives the plain
 * modifier, bit 2 the entry's view model.
 */
object TrailingCallbackSheet {
    fun show(modifier: Modifier?, viewModel: NewsletterBottomSheetViewModel?, onClose: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val sheetModifier = if (modifier == null || (defaults and 1) != 0) Modifier else modifier
        invokeComposable({
            NewsletterSheet(sheetModifier, if (viewModel == null || (defaults and 2) != 0) hiltViewModel() else viewModel, onClose)
        }, composer, changed)
    }
}
