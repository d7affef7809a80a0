/*
 * Builds the static account text screens and the top bar they share with the account forms, plus a
 * bridge that runs a composable lambda from a plain (Composer, Int) call. AccountTextScreen and
 * AccountFormScreen both compose AccountTopBar first, and its back button finishes the activity
 * passed in. The bodyscreens content classes implement (Composer, Int) -> Unit and hand their
 * composable body to invokeComposable, together with the composer and changed flags they receive.
 */
package baseactivity

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrodex.membersdk.R

/**
 * One account information screen: a back action that closes the screen, a title and its
 * paragraphs.
 */
@Composable
internal fun AccountTextScreen(activity: ComponentActivity, title: String, paragraphs: List<String>) {
    MaterialTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            // The outer column does not scroll, so the top bar stays in place. Only the inner
            // paragraph column scrolls.
            Column(modifier = Modifier.fillMaxSize()) {
                AccountTopBar(activity, title)
                // verticalScroll comes before padding, so the 16 dp padding sits inside the
                // scrolled content and scrolls with the text.
                Column(
                    modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)
                ) {
                    // Each paragraph is tagged with its position, so the third one is
                    // accountParagraph2. An empty list leaves only the top bar on screen.
                    paragraphs.forEachIndexed { index, paragraph ->
                        Text(
                            text = paragraph,
                            modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp).testTag("accountParagraph$index"),
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }
        }
    }
}

/** The account screens' top bar: a back action that closes the screen, and the title. */
@Composable
internal fun AccountTopBar(activity: ComponentActivity, title: String) {
    // CenterVertically lines up the back button with the larger titleLarge title text.
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(
            onClick = { activity.finish() },
            modifier = Modifier.testTag("accountBack")
        ) {
            Text(text = stringResource(R.string.account_back_cta))
        }
        Text(
            text = title,
            modifier = Modifier.testTag("accountTitle"),
            style = MaterialTheme.typography.titleLarge
        )
    }
}

/**
 * Runs a composable block from the (Composer, Int) form that ComposableLambdaImpl calls.
 */
@Suppress("UNCHECKED_CAST")
internal fun invokeComposable(block: @Composable () -> Unit, composer: Composer, changed: Int) {
    (block as (Composer, Int) -> Unit).invoke(composer, changed)
}
