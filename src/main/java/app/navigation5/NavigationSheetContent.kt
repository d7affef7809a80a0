/*
 * Wraps BottomSheetScaffold: the caller supplies the sheet body, the main content and the scaffold
 * state, and a tap on the main content collapses the bottom sheet through a coroutine.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.navigation5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetState as q1_2
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Bottom sheet scaffold of the navigation screen, with a sheet rounded at its top corners.
 */
class NavigationSheetContent(
    private val modifier: Modifier,
    private val colors: BottomSheetScaffoldState,
    private val surfaceTint: Dp,
    private val sheetContent: @Composable ColumnScope.() -> Unit,
    private val routeNavigationDrawer: @Composable () -> Unit,
    private val navState: q1_2,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke() {
        // colors is passed as the scaffold state and surfaceTint as the collapsed peek height; the
        // empty snackbar host means no snackbars are shown.
        BottomSheetScaffold(
            sheetContent = { sheetContent() },
            modifier = modifier,
            scaffoldState = colors,
            snackbarHost = {},
            sheetShape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
            sheetPeekHeight = surfaceTint,
        ) {
            // clearSessionCoroutine suspends, so the click handler launches it in the supplied
            // scope instead of calling it directly.
            Box(
                modifier = Modifier.clickable { scope.launch { clearSessionCoroutine(navState) } }
            ) {
                routeNavigationDrawer()
            }
        }
    }
}
