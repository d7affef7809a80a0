/*
 * Draws the challenge details screen from the Compose state of its ChallengeDetailsViewModel. Each
 * call reads the view model's challenge and error states and lays out a top bar titled by the
 * challenge, an error line, and the challenge's points, description and progress. The view model
 * fills both states from its background load, so reading them here redraws the screen when a load
 * ends. An error and a challenge can show together, because a failed reload keeps the challenge
 * from the previous load.
 */
package earnpoints

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import com.torrodex.membersdk.membership.earnmorepoints.ui.ChallengeDetailsActivity
import baseactivity.AccountTopBar

/**
 * Content of the challenge details screen: the challenge's title, the points it gives, what to do
 * and the member's progress towards its goal, as the member backend returns them.
 * [kind] is the screen's index among the membership screens.
 */
class ChallengeContent(
    private val activity: ChallengeDetailsActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            // The activity holds its view model as a Lazy, and reading .value creates it on first
            // access, so the first load starts here at the latest.
            @Suppress("UNCHECKED_CAST")
            val viewModel = (activity.viewModel as Lazy<ChallengeDetailsViewModel>).value
            // This is null until a load succeeds, so the top bar gets an empty title and the
            // details block is skipped.
            val challenge = viewModel.challenge.value
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        AccountTopBar(activity, challenge?.title.orEmpty())
                        // This line shows while the last load failed, whether or not an earlier
                        // challenge is still shown below it.
                        if (viewModel.error.value != null) {
                            Text(
                                text = stringResource(R.string.challenge_details_error),
                                modifier = Modifier.padding(16.dp).testTag("challengeError")
                            )
                        }
                        if (challenge != null) {
                            // The points count picks the plural form and is also the number
                            // formatted into it.
                            Text(
                                text = pluralStringResource(R.plurals.offer_details_points, challenge.points, challenge.points),
                                modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("challengePoints"),
                                style = MaterialTheme.typography.titleMedium
                            )
                            Text(
                                text = challenge.description,
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                                style = MaterialTheme.typography.bodyLarge
                            )
                            // A goal of 0 or less gives an empty bar instead of a division by
                            // zero; progress 3 with goal 4 gives 0.75.
                            LinearProgressIndicator(
                                progress = { if (challenge.goal > 0) challenge.progress.toFloat() / challenge.goal else 0f },
                                modifier = Modifier.fillMaxWidth().padding(16.dp)
                            )
                            // This shows the raw counts, such as 3 and 4, so the progress still
                            // reads when the bar is empty.
                            Text(
                                text = stringResource(R.string.challenge_details_progress, challenge.progress, challenge.goal),
                                modifier = Modifier.padding(horizontal = 16.dp).testTag("challengeProgress")
                            )
                        }
                    }
                }
            }
        }, composer, changed)
    }
}
