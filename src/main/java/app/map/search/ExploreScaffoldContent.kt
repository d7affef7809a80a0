/*
 * Holds the scaffold body's state and callbacks and, when invoked with the scaffold's padding,
 * stacks three layers in one Box. The constructor arguments pass through unchanged: onSearch
 * through onLoadMore go to ExploreMap, onCloseSheet goes to the header, and showSheet through
 * onDismiss go to the bottom bar together with three fields of uiState. Because a Box draws its
 * children in order, the header and the bar are drawn over the map. Nothing is stored or computed
 * here, so each composition rebuilds the children from the current field values.
 */
package app.map.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.explore.map.ExploreHeader
import app.profile.settings.ExploreMap
import app.explore.panel.ExploreBottomBar

// Scaffold body: the map, a header aligned on top and a bar aligned at the bottom.
class ExploreScaffoldContent(
    val onSearch: () -> Unit,
    val uiState: ExploreUiState,
    val onMapMove: (Any?) -> Unit,
    val onMapMoved: (Any?) -> Unit,
    val onRetry: () -> Unit,
    val onFilters: () -> Unit,
    val onCameraAction: (Any?) -> Unit,
    val onSelect: () -> Unit,
    val onOpenDetail: (Any?, Any?) -> Unit,
    val onLoadMore: (Any?, Any?) -> Unit,
    val onCloseSheet: () -> Unit,
    val showSheet: Boolean,
    val onCenter: () -> Unit,
    val onMarker: (String) -> Unit,
    val onZoom: (Float) -> Unit,
    val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Applying the scaffold's padding keeps every layer out of the area the scaffold reserves,
        // such as the space under the sheet.
        Box(
            modifier = Modifier.fillMaxSize().padding(
                paddingValues,
            ),
        ) {
            // The map is drawn first and fills the whole box, so it sits beneath the header and
            // the bar.
            ExploreMap(
                this@ExploreScaffoldContent.onSearch,
                this@ExploreScaffoldContent.uiState,
                this@ExploreScaffoldContent.onMapMove,
                this@ExploreScaffoldContent.onMapMoved,
                this@ExploreScaffoldContent.onRetry,
                this@ExploreScaffoldContent.onFilters,
                this@ExploreScaffoldContent.onCameraAction,
                this@ExploreScaffoldContent.onSelect,
                this@ExploreScaffoldContent.onOpenDetail,
                this@ExploreScaffoldContent.onLoadMore,
                Modifier.fillMaxSize(),
            )
            // The header receives the selection's value, or null when uiState has no selection,
            // and is aligned to the top centre.
            ExploreHeader(
                this@ExploreScaffoldContent.uiState.selection?.value,
                androidx.compose.foundation.layout.a_2.y(Modifier).align(Alignment.TopCenter),
                this@ExploreScaffoldContent.onCloseSheet,
            )
            // The bar gets the panel, mode and status from uiState and spans the full width along
            // the bottom edge.
            ExploreBottomBar(
                this@ExploreScaffoldContent.uiState.panel,
                this@ExploreScaffoldContent.uiState.mode,
                this@ExploreScaffoldContent.uiState.status,
                this@ExploreScaffoldContent.showSheet,
                this@ExploreScaffoldContent.onCenter,
                this@ExploreScaffoldContent.onMarker,
                this@ExploreScaffoldContent.onZoom,
                this@ExploreScaffoldContent.onDismiss,
                Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
            )
        }
    }
}
