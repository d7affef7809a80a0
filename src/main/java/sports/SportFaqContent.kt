/*
 * Renders the sport partners FAQ from the questions and error state of SportFaqViewModel. Each
 * entry's question and answer are listed in a scrolling column under the top bar. While error is
 * set, an error message and a retry button that calls load appear above the list.
 */
package sports

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import com.torrodex.membersdk.account.sports.partners.ui.SportFAQActivity
import baseactivity.AccountTopBar

/**
 * Content of the sport partners FAQ screen: each question the member backend returns with its
 * answer below it, or an error with a retry when they could not be loaded.
 * [kind] is the screen's index among the account screens.
 */
class SportFaqContent(
    private val activity: SportFAQActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            @Suppress("UNCHECKED_CAST")
            val viewModel = (activity.viewModel as Lazy<SportFaqViewModel>).value
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        AccountTopBar(activity, stringResource(R.string.sport_faq_title))
                        // The error and the list are checked separately, so both show when error
                        // is set while questions still holds entries.
                        if (viewModel.error.value != null) {
                            Text(
                                text = stringResource(R.string.sport_faq_error),
                                modifier = Modifier.padding(16.dp).testTag("faqError")
                            )
                            TextButton(onClick = { viewModel.load() }) {
                                Text(text = stringResource(R.string.body_measurements_retry))
                            }
                        }
                        // Padding comes after verticalScroll, so it belongs to the scrolled
                        // content and moves with it.
                        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
                            // A null questions value leaves the area under the top bar empty.
                            viewModel.questions.value?.forEachIndexed { index, faq ->
                                Text(
                                    text = faq.question,
                                    modifier = Modifier.fillMaxWidth().testTag("faqQuestion$index"),
                                    style = MaterialTheme.typography.titleMedium
                                )
                                // The 16 dp bottom padding on each answer separates it from the
                                // next question. The tags share an index, as in faqQuestion2 and
                                // faqAnswer2.
                                Text(
                                    text = faq.answer,
                                    modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp).testTag("faqAnswer$index"),
                                    style = MaterialTheme.typography.bodyLarge
                                )
                            }
                        }
                    }
                }
            }
        }, composer, changed)
    }
}
