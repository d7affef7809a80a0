/*
 * A measure-result callback that turns a content size into a layout on the captured lazy measure
 * scope.
 */
package app.scroll

import kotlin.jvm.internal.Lambda

import layoututil.LayoutUtils

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope

import androidx.compose.ui.layout.MeasureResult

class PlacementLambda(
    val measureScope: LazyLayoutMeasureScope,
    val constraints: Long, val horizontalPadding: Int, val verticalPadding: Int, val kind: Int
) : Lambda<MeasureResult>(3), (Int, Int, (Any?) -> Unit) -> MeasureResult {

    /**
     * Lays out with the padded size constrained to [constraints] and no alignment lines.
     */
    fun place(width: Int, height: Int, placement: (Any?) -> Unit): MeasureResult {
        // Padding is added before constraining. For example, width 100 with horizontalPadding 16
        // gives 116, which is then clamped to the width range in constraints.
        return measureScope.layout(
            LayoutUtils.constrainWidth(width + horizontalPadding, constraints),
            LayoutUtils.constrainHeight(height + verticalPadding, constraints),
            emptyMap(),
            placement
        )
    }

    override fun invoke(width: Int, height: Int, placement: (Any?) -> Unit): MeasureResult {
        return place(width, height, placement)
    }
}
