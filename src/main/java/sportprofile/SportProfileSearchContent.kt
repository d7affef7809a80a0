/*
 * Renders the sport search screen. Each keystroke updates a saved query and restarts a delayed
 * search, and the results list reads SportSearchViewModel state. The pending search job is kept on
 * the activity as searchJob and is launched in the composition's scope, so leaving the composition
 * cancels it. Tapping a result hands the sport back to the caller and finishes the screen.
 */
package sportprofile

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import com.torrodex.membersdk.account.sports.favorites.ui.SportProfileSearchActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import searchjobs.SearchJob
import baseactivity.AccountTopBar

/**
 * Content of the sport search screen: a search field whose text is sent to the member backend
 * once typing pauses, and the sports found; a tap closes the screen with RESULT_OK and the sport
 * under SPORT_ID and SPORT_NAME.
 * [kind] is the screen's index among the account screens.
 */
class SportProfileSearchContent(
    private val activity: SportProfileSearchActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            @Suppress("UNCHECKED_CAST")
            val viewModel = (activity.viewModel as Lazy<SportSearchViewModel>).value
            // rememberSaveable keeps the typed text across configuration changes, while the
            // results live only in the view model.
            val query = rememberSaveable { mutableStateOf("") }
            val scope = rememberCoroutineScope()
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        AccountTopBar(activity, stringResource(R.string.sport_search_title))
                        OutlinedTextField(
                            value = query.value,
                            onValueChange = { text ->
                                query.value = text
                                // Only the last typed text is searched, once typing pauses.
                                activity.searchJob?.cancel()
                                activity.searchJob = SearchJob(scope.launch {
                                    // Waits 300 ms of quiet time. Typing "run" quickly starts
                                    // three jobs, the first two are cancelled during their delay,
                                    // and only "run" is searched.
                                    delay(300)
                                    // search suspends inside this job, so a newer keystroke
                                    // cancels it mid-request too. It rethrows
                                    // CancellationException, so a cancel is not shown as an error,
                                    // and blank text clears the results without a request.
                                    viewModel.search(text)
                                })
                            },
                            singleLine = true,
                            placeholder = { Text(text = stringResource(R.string.sport_search_hint)) },
                            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("sportSearchField")
                        )
                        // The next successful search clears error, so the message disappears once
                        // a query works.
                        if (viewModel.error.value != null) {
                            Text(
                                text = stringResource(R.string.sport_search_error),
                                modifier = Modifier.padding(16.dp).testTag("sportSearchError")
                            )
                        }
                        // results starts as an empty list, so nothing is listed until a search
                        // succeeds.
                        viewModel.results.value.forEachIndexed { index, sport ->
                            Text(
                                text = sport.name,
                                modifier = Modifier.fillMaxWidth()
                                    .clickable {
                                        // These extras reach the sport profile screen's result
                                        // launcher after finish.
                                        activity.setResult(
                                            Activity.RESULT_OK,
                                            Intent().putExtra("SPORT_ID", sport.id).putExtra("SPORT_NAME", sport.name)
                                        )
                                        activity.finish()
                                    }
                                    .padding(16.dp)
                                    .testTag("sportResult$index")
                            )
                        }
                    }
                }
            }
        }, composer, changed)
    }
}
