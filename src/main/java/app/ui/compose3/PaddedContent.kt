/*
 * Renders TwoLabelRow with the title and subtitle resources on a full-width modifier, padded 8 dp
 * at the top and 16 dp on each side.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PaddedContent(
    private val titleRes: Int,
    private val subtitleRes: Int,
) {
    @Composable
    fun renderContent() {
        TwoLabelRow(
            titleRes,
            subtitleRes,
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .padding(horizontal = 16.dp),
        )
    }
}
