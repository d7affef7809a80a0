package app.completion2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.torrodex.quechuafinder.R

/**
 * The contribution form's header, the first item of the form's list (CompletionItemComposable):
 * the form's title.
 */
@Composable
fun ContributionEditHeader(modifier: Modifier = Modifier) {
    Text(stringResource(R.string.rec_completion_title), modifier, style = MaterialTheme.typography.titleLarge)
}
