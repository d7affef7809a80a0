/*
 * Bundles a measure scope with either a placeable and its modifier, or a row/column helper and its
 * result, into one placement lambda. Each public constructor fixes caseId, and placeAll casts
 * content and params back to the matching types. invoke only delegates to placeAll, so the object
 * can be handed straight to layout placement. Because the casts depend on the pairing between
 * constructors and cases, a new case needs both a constructor and a branch.
 */
package app.layout

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

/**
 * Places measured content; [caseId] selects the placement: 0 padding, 1 lambda offset,
 * 2 fixed offset, 3 row/column helper.
 */
class PlacementBlock private constructor(val caseId: Int, val measureScope: MeasureScope, val content: Any, val params: Any) : (Placeable.PlacementScope) -> Unit {

    /**
     * The argument orders differ from constructor to constructor, which keeps the four signatures
     * distinct for overload resolution.
     */
    constructor(modifier: OffsetPxModifier, measureScope: MeasureScope, placeable: Placeable) : this(1, measureScope, placeable, modifier)

    constructor(modifier: OffsetModifier, placeable: Placeable, measureScope: MeasureScope) : this(2, measureScope, placeable, modifier)

    constructor(helper: RowColumnMeasureHelper, result: RowColumnMeasureResult, measureScope: MeasureScope) : this(3, measureScope, helper, result)

    constructor(placeable: Placeable, measureScope: MeasureScope, modifier: PaddingValuesModifier) : this(0, measureScope, placeable, modifier)

    fun placeAll(placementScope: Placeable.PlacementScope) {
        when (caseId) {
            0 -> {
                val placeable = content as Placeable
                val modifier = params as PaddingValuesModifier
                // In RTL, calculateLeftPadding returns the end padding, so x is already absolute
                // and plain place does not mirror it a second time.
                val x = measureScope.run { modifier.paddingValues.calculateLeftPadding(measureScope.layoutDirection).roundToPx() }
                val y = measureScope.run { modifier.paddingValues.top.roundToPx() }
                with(placementScope) {
                    placeable.place(x, y, 0f)
                }
            }
            1 -> {
                val placeable = content as Placeable
                val modifier = params as OffsetPxModifier
                // The offset lambda is evaluated in the measure scope at placement time. The
                // WithLayer calls give the child its own graphics layer.
                val offset = modifier.offset(measureScope)
                with(placementScope) {
                    if (modifier.rtlAware) {
                        placeable.placeRelativeWithLayer(offset.x, offset.y)
                    } else {
                        placeable.placeWithLayer(offset.x, offset.y)
                    }
                }
            }
            2 -> {
                val placeable = content as Placeable
                val modifier = params as OffsetModifier
                val x = measureScope.run { modifier.x.roundToPx() }
                val y = measureScope.run { modifier.y.roundToPx() }
                with(placementScope) {
                    // When rtlAware is set, placeRelative mirrors x in RTL layouts; otherwise the
                    // rounded dp offset is applied unchanged.
                    if (modifier.rtlAware) {
                        placeable.placeRelative(x, y, 0f)
                    } else {
                        placeable.place(x, y, 0f)
                    }
                }
            }
            else -> {
                (content as RowColumnMeasureHelper).placeHelper(placementScope, params as RowColumnMeasureResult, 0, measureScope.layoutDirection)
            }
        }
    }

    override fun invoke(placementScope: Placeable.PlacementScope) {
        placeAll(placementScope)
    }
}
