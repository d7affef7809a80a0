package app.map.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.map.geometry.MapInsets

object SearchRequestKt {
    /**
     * The padding in pixels for the map. Start and end are read left to right, so start is the
     * left inset and end the right one.
     */
    @JvmStatic fun toDpPadding(padding: PaddingValues, density: Density): MapInsets = with(density) {
        MapInsets(
            padding.calculateTopPadding().toPx().toDouble(),
            padding.calculateLeftPadding(LayoutDirection.Ltr).toPx().toDouble(),
            padding.calculateBottomPadding().toPx().toDouble(),
            padding.calculateRightPadding(LayoutDirection.Ltr).toPx().toDouble(),
        )
    }
}
