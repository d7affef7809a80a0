/*
 * Renders FavoritesChip from the stored photo list, elevation, modifier and click callback
 * whenever renderContent is composed.
 */
package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.collections.PhotoUriList

class SurfaceContentLambda(
    private val kind: Int,
    private val content: PhotoUriList,
    private val elevation: Float,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
) {
    @Composable
    fun renderContent() {
        FavoritesChip(content, elevation, modifier, onClick)
    }
}
