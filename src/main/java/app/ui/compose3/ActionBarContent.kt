/*
 * Holds the arguments for ElevationProfileSection and renders that section from renderContent,
 * passing the two resource ids, photo list, modifier and action unchanged.
 */
package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.collections.PhotoUriList

class ActionBarContent(
    private val startRes: Int,
    private val endRes: Int,
    private val items: PhotoUriList,
    private val modifier: Modifier,
    private val actions: () -> Unit,
) {
    @Composable
    fun renderContent() {
        ElevationProfileSection(startRes, endRes, items, modifier, actions)
    }
}
