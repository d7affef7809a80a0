/*
 * Renders the member's sport list from SportProfileViewModel state and opens the details and
 * search screens through the activity's resultLauncher. sports is null before the first successful
 * load, empty when the member has no sports, and filled otherwise. An error shows a retry that
 * calls load again, and load clears the error only when it succeeds. The list sits in a weighted
 * scrolling column, so the add button stays at the bottom however many sports there are.
 */
package sportprofile

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseactivity.AccountTopBar
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import com.torrodex.membersdk.account.sports.favorites.ui.SportProfileDetailsActivity
import com.torrodex.membersdk.account.sports.favorites.ui.SportProfileMainActivity
import com.torrodex.membersdk.account.sports.favorites.ui.SportProfileSearchActivity

/**
 * Content of the sport profile screen: the member's sports (a tap opens the sport's details) and
 * an action that opens the sport search; both screens answer through the activity's result
 * launcher.
 * [kind] is the screen's index among the account screens.
 */
class SportProfileMainContent(
    private val activity: SportProfileMainActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            @Suppress("UNCHECKED_CAST")
            val viewModel = (activity.viewModel as Lazy<SportProfileViewModel>).value
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        AccountTopBar(activity, stringResource(R.string.sport_profile_title))
                        // On failure load sets only error, so a list loaded earlier stays visible
                        // below this message.
                        if (viewModel.error.value != null) {
                            Text(
                                text = stringResource(R.string.sport_profile_error),
                                modifier = Modifier.padding(16.dp).testTag("sportProfileError")
                            )
                            TextButton(onClick = { viewModel.load() }) {
                                Text(text = stringResource(R.string.body_measurements_retry))
                            }
                        }
                        // weight(1f) gives this column the height left over after the top bar, the
                        // error and the button, and its content scrolls inside that space.
                        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                            val sports = viewModel.sports.value
                            // A null list, meaning nothing has loaded yet, shows nothing. An empty
                            // list, for example a member with no sports, shows the empty message.
                            if (sports != null && sports.isEmpty()) {
                                Text(
                                    text = stringResource(R.string.sport_profile_empty),
                                    modifier = Modifier.padding(16.dp).testTag("sportProfileEmpty")
                                )
                            }
                            // The index goes into each row's test tag, so the third row is
                            // profileSport2.
                            sports?.forEachIndexed { index, sport ->
                                Text(
                                    text = sport.name,
                                    modifier = Modifier.fillMaxWidth()
                                        .clickable {
                                            // The sport's id travels under SPORT_ID, the key that
                                            // SportProfileDetailsProducer reads and requires, so
                                            // the details screen cannot open without it.
                                            activity.resultLauncher.launch(
                                                Intent(activity, SportProfileDetailsActivity::class.java).putExtra("SPORT_ID", sport.id)
                                            )
                                        }
                                        .padding(16.dp)
                                        .testTag("profileSport$index"),
                                    style = MaterialTheme.typography.titleMedium
                                )
                            }
                        }
                        // The search screen returns the picked sport under SPORT_ID and
                        // SPORT_NAME, the same fields that the view model's add takes as sportId
                        // and name.
                        Button(
                            onClick = { activity.resultLauncher.launch(Intent(activity, SportProfileSearchActivity::class.java)) },
                            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("sportProfileAdd")
                        ) {
                            Text(text = stringResource(R.string.sport_search_title))
                        }
                    }
                }
            }
        }, composer, changed)
    }
}
