package app.ui.sheet2

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * The sticky bottom sheet: a surface with rounded top corners holding the header, content and
 * footer slots that [SheetContent] lays out and lets the user swipe between collapsed and expanded.
 * (Its body stands in the merged app/text/TextComposables.kt as StyledSurface, with PanelState and
 * PanelContent for the state and content classes here.)
 */
@Composable
internal fun StickyBottomSheet(
    modifier: Modifier = Modifier,
    state: StickyBottomSheetState = rememberStickyBottomSheetState(StickyBottomSheetValue.COLLAPSED),
    header: @Composable () -> Unit = {},
    content: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
    peek: Float = 0f,
) {
    // Only the top corners are rounded.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .wrapContentHeight(),
        elevation = 8.dp
    ) {
        SheetContent(state, header, content, footer, peek)()
    }
}

/** A sheet state kept across recompositions, starting at [initialValue]. */
@Composable
internal fun rememberStickyBottomSheetState(initialValue: StickyBottomSheetValue): StickyBottomSheetState =
    remember { StickyBottomSheetState(initialValue) }
