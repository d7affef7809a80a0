package ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrodex.quechuafinder.R

/*
 * The footers of a paged list (profile.ListFooterItem): its loading indicator, its end mark and
 * its empty message.
 */

/** A list's loading indicator, centred in the list's width. */
@Composable
fun LoadingOval(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** The mark after a list's last item. */
@Composable
fun EndOfList(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier.fillMaxWidth().padding(vertical = 16.dp))
}

/** The message of a list with no item. */
@Composable
fun EmptyListMessage(modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.list_empty_message), style = MaterialTheme.typography.bodyMedium)
    }
}
