/*
 * Holds a loaded route sheet state, the list and top-bar state and the callbacks, and draws them
 * when invoked with the outer padding. Inside a full-size Box the top bar comes first and the lazy
 * list second, and the list takes its items from LorreRenLambda built from the state, the
 * connectivity filter and three callbacks. BitmapScaler is emitted after the Box with the same
 * padding and the two navigation callbacks.
 */
package app.hiking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.dispatch.LorreRenLambda
import app.network3.ConnectivityState
import app.lorreren.LorreRenLoadedState
import app.surveys.TopBar
import app.vitamin.ThemeColors
import provider.BitmapScaler

/**
 * Scaffold content of the route sheet: the top bar and the route sheet list in a box,
 * followed by the loaded route sheet content.
 */
private class ScaffoldContent(
    private val item: LorreRenLoadedState,
    private val onNavigate: () -> Unit,
    private val onAction: () -> Unit,
    private val isEnabled: Boolean,
    private val onRetry: () -> Unit,
    private val onValueChange: (Any?) -> Unit,
    private val state: LazyListState,
    private val topBarState: State<Boolean>,
    private val filter: ConnectivityState,
    private val onSelect: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val modifier: Modifier = Modifier.fillMaxSize()
        Box(
            modifier = modifier,
        ) {
            // The remembered lambda keeps one instance across recompositions and defers reading
            // topBarState.value until TopBar calls it, so this Box does not read the state itself.
            val readTopBarState = remember { { topBarState.value } }
            TopBar(readTopBarState, isEnabled, onRetry, onValueChange)
            val buttonColor = ThemeColors.LocalColorScheme.current
            // Box draws later children on top, so the list lies over the top bar where they
            // overlap. Padding comes before background, so the theme color fills only the padded
            // area.
            LazyColumn(
                modifier = Modifier.fillMaxSize()
                    .padding(paddingValues)
                    .background(buttonColor.background),
                state = state,
                content = LorreRenLambda(
                    item, filter, onSelect, onDismiss, onConfirm),
            )
        }
        BitmapScaler(
            lorreRen = item,
            paddingValues = paddingValues,
            onNavigateToNewHike = onNavigate,
            onDataLoadingFailed = onAction,
        )
    }
}
