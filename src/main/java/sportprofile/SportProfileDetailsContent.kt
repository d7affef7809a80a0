/*
 * Renders the sport details screen from its view model's Compose state, so it recomposes when the
 * fetch finishes or fails. The view model comes from the activity's lazy holder, and the top bar
 * shows the sport's name once it has loaded, or an empty title before then. The error text and the
 * level with its remove button are checked separately, so a failed removal shows the error while
 * the level stays. A successful removal sets RESULT_OK and finishes, and the sport profile
 * screen's result launcher receives that result.
 */
package sportprofile

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import com.torrodex.membersdk.account.sports.favorites.ui.SportProfileDetailsActivity
import baseactivity.AccountTopBar

/**
 * Content of the sport profile details screen: the sport's name and the member's level, as the
 * member backend returns them, and an action that removes the sport from the profile and closes
 * the screen with RESULT_OK.
 * [kind] is the screen's index among the account screens.
 */
class SportProfileDetailsContent(
    private val activity: SportProfileDetailsActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            @Suppress("UNCHECKED_CAST")
            val viewModel = (activity.viewModel as Lazy<SportProfileDetailsViewModel>).value
            // Reading value here subscribes this composition, so it runs again when the GET sets
            // sport.
            val sport = viewModel.sport.value
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        AccountTopBar(activity, sport?.name.orEmpty())
                        if (viewModel.error.value != null) {
                            Text(
                                text = stringResource(R.string.sport_details_error),
                                modifier = Modifier.padding(16.dp).testTag("sportError")
                            )
                        }
                        // Stays null until the GET succeeds, so after a failed load only the error
                        // shows.
                        if (sport != null) {
                            Text(
                                text = stringResource(R.string.sport_details_level, sport.level),
                                modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("sportLevel")
                            )
                            Button(
                                onClick = {
                                    viewModel.remove {
                                        // Runs only when the DELETE returned without throwing; a
                                        // failure sets error instead and leaves the screen open.
                                        activity.setResult(Activity.RESULT_OK)
                                        activity.finish()
                                    }
                                },
                                modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("sportRemove")
                            ) {
                                Text(text = stringResource(R.string.sport_details_remove))
                            }
                        }
                    }
                }
            }
        }, composer, changed)
    }
}
