/*
 * Lays out a composable content block in one of several fixed row or column setups, or hands it to
 * a shared helper, depending on the variant fixed at construction. The instance is itself the
 * (Composer, Int) function the Compose runtime calls. invoke first decides whether to skip, then
 * branches once on variant. The flags field is read only by variant 0.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.compose.utils.ComposeHelpers
import app.defaults.LayoutDefaults
import app.semantics.SemanticsBlocks
import app.util.AppUtils
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height

/**
 * Body shared by several composable lambdas; [variant] picks which one runs.
 * Variant 0 restarts the content host, 1 and 2 place [content] in a row,
 * every other variant places it in a column.
 */
class ContentLayoutLambda(
    private val content: @Composable Any.() -> Unit,
    private val flags: Int,
    private val variant: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Layout variants skip when nothing has changed since the last composition.
        if (variant != 0 && (changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (variant) {
            // This branch ignores changed and passes flags with bit 1 set through
            // AppUtils.updateChangedFlags, so flags 4 becomes 5 before the call.
            0 -> ComposeHelpers.LayoutContent(
                content = content,
                composer = composer,
                changed = AppUtils.updateChangedFlags(flags or 1)
            )

            1 -> {
                // Fills the parent's height, packs children against the end edge and centers them
                // vertically.
                val rowModifier = Modifier.fillMaxHeight()
                val rowArrangement = Arrangement.End
                val rowAlignment = Alignment.CenterVertically
                Row(
                    modifier = rowModifier,
                    horizontalArrangement = rowArrangement,
                    verticalAlignment = rowAlignment,
                    content = content
                )
            }

            2 -> {
                // Full width at the fixed LayoutDefaults.rowSize height. The semantics block adds
                // SemanticsBlocks.rowProperties to this row without merging the children's
                // semantics into it.
                val rowModifier = Modifier.fillMaxWidth().height(LayoutDefaults.rowSize)
                    .semantics(mergeDescendants = false, properties = SemanticsBlocks.rowProperties)
                val rowArrangement = Arrangement.SpaceBetween
                val rowAlignment = Alignment.Top
                Row(
                    modifier = rowModifier,
                    horizontalArrangement = rowArrangement,
                    verticalAlignment = rowAlignment,
                    content = content
                )
            }

            // No size modifier, so the column takes its size from its children within the parent's
            // limits.
            3 -> {
                val columnModifier = Modifier
                val columnArrangement = Arrangement.Top
                val columnAlignmentValue = Alignment.Start
                Column(
                    modifier = columnModifier,
                    verticalArrangement = columnArrangement,
                    horizontalAlignment = columnAlignmentValue,
                    content = content
                )
            }

            4 -> {
                // Same stacking as variant 3, but the column fills all the space the parent
                // allows.
                val columnModifier = Modifier.fillMaxSize()
                val columnArrangement = Arrangement.Top
                val columnAlignmentValue = Alignment.Start
                Column(
                    modifier = columnModifier,
                    verticalArrangement = columnArrangement,
                    horizontalAlignment = columnAlignmentValue,
                    content = content
                )
            }

            else -> {
                // Reached by any variant outside 0 to 4, negatives included.
                val columnModifier = Modifier
                val columnArrangement = Arrangement.Top
                val columnAlignmentValue = Alignment.Start
                Column(
                    modifier = columnModifier,
                    verticalArrangement = columnArrangement,
                    horizontalAlignment = columnAlignmentValue,
                    content = content
                )
            }
        }
    }
}
