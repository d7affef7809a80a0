package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * The padding a screen's content keeps clear (of the app's bars), in dp, with its sides readable
 * as plain fields: start and end follow the layout direction.
 */
class ContentPadding(
    @JvmField val start: Float,
    @JvmField val top: Float,
    @JvmField val end: Float,
    @JvmField val bottom: Float,
) : PaddingValues {
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        (if (layoutDirection == LayoutDirection.Ltr) start else end).dp

    override fun calculateTopPadding(): Dp = top.dp

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        (if (layoutDirection == LayoutDirection.Ltr) end else start).dp

    override fun calculateBottomPadding(): Dp = bottom.dp

    companion object {
        /** The same padding as [padding] (e.g. a scaffold's), read in [layoutDirection]. */
        @JvmStatic fun of(padding: PaddingValues, layoutDirection: LayoutDirection): ContentPadding =
            padding as? ContentPadding ?: ContentPadding(
                padding.calculateStartPadding(layoutDirection).value,
                padding.calculateTopPadding().value,
                padding.calculateEndPadding(layoutDirection).value,
                padding.calculateBottomPadding().value,
            )
    }
}
