/*
 * Builds the explore screen as a Material BottomSheetScaffold, with ExploreSheetContent in the
 * sheet and ExploreScaffoldContent in the body. Both are created anew from this object's fields on
 * each composition and invoked at once. The caller owns sheetState, which drives the scaffold, and
 * bottomSheetState, which is handed to the sheet content.
 */
package app.map.search

import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.explore.filter.BottomSheetStateHolder
import app.explore.sheet.ExploreSheetContent

/**
 * Many of the lambdas share a type, so both children depend on the positional order in which they
 * are passed.
 */
@OptIn(ExperimentalMaterialApi::class)
class ExploreScreenContent(
    val modifier: Modifier,
    val sheetState: BottomSheetScaffoldState,
    val uiState: ExploreUiState,
    val onDismiss: () -> Unit,
    val onAction: (Any?, Any?, Any?, Any?) -> Unit,
    val onSearch: () -> Unit,
    val onFilter: () -> Unit,
    val onBack: () -> Unit,
    val bottomSheetState: BottomSheetStateHolder,
    val onLocation: () -> Unit,
    val onMapMove: (Any?) -> Unit,
    val onMapMoved: (Any?) -> Unit,
    val onRetry: () -> Unit,
    val onCenter: () -> Unit,
    val onZoom: (Any?) -> Unit,
    val onMarker: () -> Unit,
    val onOpen: (Any?, Any?) -> Unit,
    val onClose: (Any?, Any?) -> Unit,
    val onSelect: () -> Unit,
    val showSheet: Boolean,
    val onPermission: () -> Unit,
    val onSheetDrag: (String) -> Unit,
    val onSheetSettle: (Float) -> Unit,
    val onSheetAction: () -> Unit,
) {
    /**
     * The body matches by position, so ExploreScaffoldContent gets onLocation as onSearch,
     * onCenter as onFilters, onZoom as onCameraAction, onMarker as onSelect, onOpen and onClose as
     * onOpenDetail and onLoadMore, onSelect as onCloseSheet, and onPermission, onSheetDrag,
     * onSheetSettle and onSheetAction as onCenter, onMarker, onZoom and onDismiss.
     */
    @Composable
    operator fun invoke() {
        // The collapsed sheet stays 64 dp tall, and snackbars come from
        // ExploreComposables.snackbarHost.
        BottomSheetScaffold(
            sheetContent = {
                ExploreSheetContent(
                    this@ExploreScreenContent.uiState,
                    this@ExploreScreenContent.onDismiss,
                    this@ExploreScreenContent.onAction,
                    this@ExploreScreenContent.onSearch,
                    this@ExploreScreenContent.onFilter,
                    this@ExploreScreenContent.onBack,
                    this@ExploreScreenContent.bottomSheetState,
                )(this)
            },
            modifier = this.modifier,
            scaffoldState = this.sheetState,
            snackbarHost = ExploreComposables.snackbarHost,
            sheetPeekHeight = 64.dp,
        ) { paddingValues ->
            ExploreScaffoldContent(
                this.onLocation,
                this.uiState,
                this.onMapMove,
                this.onMapMoved,
                this.onRetry,
                this.onCenter,
                this.onZoom,
                this.onMarker,
                this.onOpen,
                this.onClose,
                this.onSelect,
                this.showSheet,
                this.onPermission,
                this.onSheetDrag,
                this.onSheetSettle,
                this.onSheetAction,
            )(paddingValues)
        }
    }
}
