package app.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Paddings kept clear around what the map frames. */
object MapPaddings {
    /** Around the content a map picture frames: 65 dp on each side, as the marker captures use. */
    val ContentPadding: PaddingValues = PaddingValues(65.dp)
}
