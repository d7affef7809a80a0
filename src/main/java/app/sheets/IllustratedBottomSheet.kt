/*
 * Lays out a bottom sheet body as a horizontally centred column: the close action sits at the top
 * end, followed by a 120 dp image, the two texts and a full-width button.
 */
package app.sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrodex.quechuafinder.R

/**
 * A bottom sheet's body with an illustration: [painter] above [title] and [subtitle], a button
 * labelled [buttonText] running [onButtonClick], and a close action running [onClose].
 */
@Composable
fun IllustratedBottomSheet(
    title: String,
    subtitle: String,
    buttonText: String,
    onButtonClick: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    painter: Painter,
) {
    Column(
        modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Alignment.End overrides the column's centring for this child only, so the close action
        // sits at the trailing edge.
        TextButton(onClick = onClose, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.rec_sheet_close))
        }
        // The null contentDescription makes accessibility services skip the image as decorative,
        // leaving the title and subtitle to carry the meaning.
        Image(painter, contentDescription = null, modifier = Modifier.size(120.dp))
        Text(title, style = MaterialTheme.typography.titleLarge)
        Text(subtitle, style = MaterialTheme.typography.bodyMedium)
        // fillMaxWidth makes the button span the sheet even though the column centres its
        // children.
        Button(onClick = onButtonClick, modifier = Modifier.fillMaxWidth()) {
            Text(buttonText)
        }
    }
}
