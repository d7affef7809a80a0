/*
 * Serves three unrelated jobs behind one three-argument function, chosen by caseId. Ids 0–7 query
 * a single intrinsic size, ids 8–15 compute a row or column intrinsic from a list of measurables,
 * and higher ids build a remembered insets padding. invoke casts its untyped arguments for the
 * chosen branch, so callers must pass the kinds that branch expects. The composable branch ignores
 * the third argument.
 */
package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable

class SizeModifierFactory(val caseId: Int) : (Any?, Any?, Any?) -> Any? {
    fun composedModifier(modifier: Modifier, composer: Composer): Modifier {
        val empty = Composer.Empty
        // The groups open and close in nested order, and the inner one keeps the InsetsPadding
        // across recompositions until the holder changes.
        composer.startReplaceableGroup(359872873)
        val holder = androidx.compose.foundation.layout.b_2.e(composer)
        composer.startReplaceableGroup(1157296644)
        val changed = composer.changed(holder)
        var remembered = composer.rememberedValue()
        // A new InsetsPadding is built when the holder changed or nothing has been remembered yet.
        // Id 16 picks ime, 17 picks navigation bars, and any other id picks status bars.
        if (changed || remembered === empty) {
            remembered = InsetsPadding(
                when (caseId) {
                    16 -> holder.ime
                    17 -> holder.navigationBars
                    else -> holder.statusBars
                }
            )
            composer.updateRememberedValue(remembered)
        }
        composer.endReplaceableGroup()
        val padding = remembered as InsetsPadding
        composer.endReplaceableGroup()
        return padding
    }

    fun intrinsicSize(crossSize: Int, spacing: Int, measurables: List<IntrinsicMeasurable>): Int {
        return when (caseId) {
            // The last two arguments follow a pattern: row cases pass 1 and column cases 2 first,
            // and height queries pass 2 while width queries pass 1.
            8 -> androidx.compose.foundation.layout.a_2.f(measurables, IntrinsicMeasureBlocks.rowMinHeightMain, IntrinsicMeasureBlocks.rowMinHeightCross, crossSize, spacing, 1, 2)
            9 -> androidx.compose.foundation.layout.a_2.f(measurables, IntrinsicMeasureBlocks.rowMinWidthMain, IntrinsicMeasureBlocks.rowMinWidthCross, crossSize, spacing, 1, 1)
            10 -> androidx.compose.foundation.layout.a_2.f(measurables, IntrinsicMeasureBlocks.rowMaxHeightMain, IntrinsicMeasureBlocks.rowMaxHeightCross, crossSize, spacing, 1, 2)
            11 -> androidx.compose.foundation.layout.a_2.f(measurables, IntrinsicMeasureBlocks.rowMaxWidthMain, IntrinsicMeasureBlocks.rowMaxWidthCross, crossSize, spacing, 1, 1)
            12 -> androidx.compose.foundation.layout.a_2.f(measurables, IntrinsicMeasureBlocks.columnMinHeightMain, IntrinsicMeasureBlocks.columnMinHeightCross, crossSize, spacing, 2, 2)
            13 -> androidx.compose.foundation.layout.a_2.f(measurables, IntrinsicMeasureBlocks.columnMinWidthMain, IntrinsicMeasureBlocks.columnMinWidthCross, crossSize, spacing, 2, 1)
            14 -> androidx.compose.foundation.layout.a_2.f(measurables, IntrinsicMeasureBlocks.columnMaxHeightMain, IntrinsicMeasureBlocks.columnMaxHeightCross, crossSize, spacing, 2, 2)
            else -> androidx.compose.foundation.layout.a_2.f(measurables, IntrinsicMeasureBlocks.columnMaxWidthMain, IntrinsicMeasureBlocks.columnMaxWidthCross, crossSize, spacing, 2, 1)
        }
    }

    /**
     * Ids pair up on the same query: 0 and 3 give min width, 1 and 2 min height, 4 and 7 max
     * height, 5 and 6 max width.
     */
    fun measureOne(measurable: IntrinsicMeasurable, crossSize: Int, size: Int): Int {
        return when (caseId) {
            0 -> measurable.minIntrinsicWidth(size)
            1 -> measurable.minIntrinsicHeight(size)
            2 -> measurable.minIntrinsicHeight(size)
            3 -> measurable.minIntrinsicWidth(size)
            4 -> measurable.maxIntrinsicHeight(size)
            5 -> measurable.maxIntrinsicWidth(size)
            6 -> measurable.maxIntrinsicWidth(size)
            else -> measurable.maxIntrinsicHeight(size)
        }
    }

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // second and third are read as Numbers, so boxed Ints work. For ids 8–15 the list comes
        // first in invoke but goes last into intrinsicSize.
        return when (caseId) {
            in 0..7 -> measureOne(first as IntrinsicMeasurable, (second as Number).toInt(), (third as Number).toInt())
            in 8..15 -> intrinsicSize((second as Number).toInt(), (third as Number).toInt(), first as List<IntrinsicMeasurable>)
            else -> composedModifier(first as Modifier, second as Composer)
        }
    }
}
