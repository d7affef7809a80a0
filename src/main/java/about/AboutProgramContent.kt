/*
 * Draws the programme screen in Compose from two sources: the activity's lazily created
 * AboutViewModel and the activity's state, which holds an AboutProgram once
 * AboutViewModel.loadInto has stored one. Until then only the top bar, with a fallback title, and
 * the three buttons are drawn. An error line appears when either the view model or the activity's
 * own stateError holds a value. Each button starts another screen through the activity's
 * resultLauncher, so anything that screen reports back is handled by the activity, not here.
 */
package about

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseactivity.AccountTopBar
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import com.torrodex.membersdk.membership.about.ui.AboutProgramActivity
import com.torrodex.membersdk.membership.activerewards.ui.ActiveRewardsActivity
import com.torrodex.membersdk.membership.earnmorepoints.ui.EarnMorePointsActivity
import com.torrodex.membersdk.membership.faq.ui.FaqActivity

/**
 * Content of the programme screen: the programme's name, what it is, the member's points, how it
 * works, and the ways on (earn more points, the member's rewards, the FAQ), opened for a result so
 * the screen reloads when one reports a change. [kind] is the screen's index.
 */
class AboutProgramContent(
    private val activity: AboutProgramActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The whole screen is the lambda handed to invokeComposable, and the composer and changed
     * flags are passed along as received.
     */
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            // Reading value makes the lazy produce the view model on first access, then returns
            // that same instance on every later recomposition.
            @Suppress("UNCHECKED_CAST")
            val viewModel = (activity.viewModel as Lazy<AboutViewModel>).value
            // The state is read during composition, so a new AboutProgram from loadInto recomposes
            // the screen. It is null before the first successful load, and stays null if that load
            // fails, because loadInto leaves the state untouched on failure.
            val program = activity.state.value as AboutProgram?
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        // While the programme is null the title falls back to the resource string.
                        // After a load it becomes the backend's title.
                        AccountTopBar(activity, program?.title ?: stringResource(R.string.about_program_title))
                        Column(
                            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)
                        ) {
                            // Both error sources lead to the same message. A failed reload keeps
                            // the previous programme in state, so this line can sit above a
                            // programme that is still shown.
                            if (viewModel.error.value != null || activity.stateError.value != null) {
                                Text(
                                    text = stringResource(R.string.about_program_error),
                                    modifier = Modifier.padding(bottom = 12.dp).testTag("aboutError")
                                )
                            }
                            // The description, points and sections are all drawn only once a
                            // programme has loaded.
                            if (program != null) {
                                Text(
                                    text = program.description,
                                    modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp).testTag("aboutDescription"),
                                    style = MaterialTheme.typography.bodyLarge
                                )
                                // The points are passed both as the plural count and as the format
                                // argument. For example, 1 picks the singular form and 250 the
                                // plural form, with the number put into the text.
                                Text(
                                    text = pluralStringResource(R.plurals.about_program_points, program.points, program.points),
                                    modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp).testTag("aboutPoints"),
                                    style = MaterialTheme.typography.titleMedium
                                )
                                // The test tags follow the list position, so two sections give
                                // aboutSectionTitle0 and aboutSectionTitle1. The section bodies
                                // carry no tag, and an empty list draws nothing.
                                program.sections.forEachIndexed { index, section ->
                                    Text(
                                        text = section.title,
                                        modifier = Modifier.fillMaxWidth().testTag("aboutSectionTitle$index"),
                                        style = MaterialTheme.typography.titleSmall
                                    )
                                    Text(
                                        text = section.text,
                                        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                                        style = MaterialTheme.typography.bodyMedium
                                    )
                                }
                            }
                            // The buttons sit outside the programme check, so they work even while
                            // loading or after an error.
                            Button(
                                onClick = { activity.resultLauncher.launch(Intent(activity, EarnMorePointsActivity::class.java)) },
                                modifier = Modifier.fillMaxWidth().testTag("aboutEarnMorePoints")
                            ) {
                                Text(text = stringResource(R.string.about_program_earn_cta))
                            }
                            // Opens the member's rewards through the same launcher, so its result
                            // reaches the activity like the other two.
                            OutlinedButton(
                                onClick = { activity.resultLauncher.launch(Intent(activity, ActiveRewardsActivity::class.java)) },
                                modifier = Modifier.fillMaxWidth().testTag("aboutRewards")
                            ) {
                                Text(text = stringResource(R.string.about_program_rewards_cta))
                            }
                            OutlinedButton(
                                onClick = { activity.resultLauncher.launch(Intent(activity, FaqActivity::class.java)) },
                                modifier = Modifier.fillMaxWidth().testTag("aboutFaq")
                            ) {
                                Text(text = stringResource(R.string.about_program_faq_cta))
                            }
                        }
                    }
                }
            }
        }, composer, changed)
    }
}
