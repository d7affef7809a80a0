/*
 * Renders the membership FAQ list from a FaqViewModel taken out of activity.viewModel. The screen
 * has a top bar, an error line with a retry button when loading failed, and a scrollable column of
 * questions. Each question tap starts FaqDetailsActivity with that question's FaqDetailsData under
 * the extra key FAQ_DETAILS_DATA.
 */
package faq

import android.content.Intent
import androidx.compose.foundation.clickable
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
import com.torrodex.membersdk.membership.faq.ui.FaqActivity
import com.torrodex.membersdk.membership.faq.ui.FaqDetailsActivity
import baseactivity.AccountTopBar

/**
 * Content of the membership FAQ screen: the questions the member backend returns; a tap opens
 * the question's details with its answer.
 * [kind] is the screen's index among the membership screens.
 */
class FaqContent(
    private val activity: FaqActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            // activity.viewModel must be a Lazy that yields a FaqViewModel. The cast is unchecked,
            // so another type only fails once value is used.
            @Suppress("UNCHECKED_CAST")
            val viewModel = (activity.viewModel as Lazy<FaqViewModel>).value
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        AccountTopBar(activity, stringResource(R.string.membership_faq_title))
                        // The error and the list are independent. A failed reload leaves questions
                        // at their earlier value, so an old list stays visible below the error
                        // text.
                        if (viewModel.error.value != null) {
                            Text(
                                text = stringResource(R.string.sport_faq_error),
                                modifier = Modifier.padding(16.dp).testTag("faqError")
                            )
                            // Retry calls load again, which launches a new request. error is
                            // cleared only when that request succeeds, so the error line stays
                            // until then.
                            TextButton(onClick = { viewModel.load() }) {
                                Text(text = stringResource(R.string.body_measurements_retry))
                            }
                        }
                        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                            // While questions is null, nothing is drawn here; this covers the
                            // first load in flight or a failed first load. An empty list also
                            // draws nothing. index only feeds the test tag, for example
                            // faqQuestion0 for the first question.
                            viewModel.questions.value?.forEachIndexed { index, faq ->
                                Text(
                                    text = faq.question,
                                    modifier = Modifier.fillMaxWidth()
                                        .clickable {
                                            // clickable comes before padding in the chain, so the
                                            // whole padded row is the tap target.
                                            activity.startActivity(
                                                Intent(activity, FaqDetailsActivity::class.java).putExtra("FAQ_DETAILS_DATA", faq)
                                            )
                                        }
                                        .padding(16.dp)
                                        .testTag("faqQuestion$index"),
                                    style = MaterialTheme.typography.titleMedium
                                )
                            }
                        }
                    }
                }
            }
        }, composer, changed)
    }
}
