/*
 * Draws a full-width card with rounded medium-shape corners in the theme's secondary container
 * colour. Inside 16 dp padding, the title sits in small title type above the subtitle in medium
 * body type.
 */
package provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** An information banner: a [title] over a [subtitle] (the favourites list's offline hint). */
@Composable
fun InfoMessage(title: String, subtitle: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its own padding or size applies before fillMaxWidth.
    Surface(modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.secondaryContainer, shape = MaterialTheme.shapes.medium) {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            Text(subtitle, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
