package app.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.newsletter.OnStateChangeCoroutine
import com.torrodex.outdoor.profile.ui.newsletter.NewsletterBottomSheetViewModel
import com.torrodex.quechuafinder.R

/**
 * Plain form of the newsletter opt-in sheet (/profile/newsletter, NavGraphRegistrar kind 12): the
 * first commit names it but holds no body. Texts are the newsletter consent ones
 * (app/battery/NewsletterConsentContent previews); the done button and the view model's Idle
 * state (OnStateChangeCoroutine) close it through [onClose].
 */
object TrailingCallbackSheet {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun show(
        modifier: Modifier = Modifier,
        viewModel: NewsletterBottomSheetViewModel = hiltViewModel(),
        onClose: () -> Unit,
    ) {
        LaunchedEffect(viewModel) {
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
}
