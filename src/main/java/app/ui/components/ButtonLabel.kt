/*
 * Draws the stored painter at full size, with the label as its content description, as a
 * (RowScope, Composer, Int) -> Unit. invoke forwards to render. render may skip when the flags
 * match and the composer is skipping, and otherwise calls the image lambda.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope as RowScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.graphics.painter.Painter as Painter

import androidx.compose.runtime.Composer as Composer

class ButtonLabel(
    val content: Painter,
    val label: String,
    val variant: Int,
) : (RowScope, Composer, Int) -> Unit {
    fun render(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        val modifierCompanion = androidx.compose.ui.Modifier
        if ((changed and 0x51) == 16) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The @Composable lambda is called through a cast to (Composer, Int) -> Unit, with the
        // composer passed explicitly and changed set to 0.
        @Suppress("UNCHECKED_CAST") (image as (Composer, Int) -> Unit)(composer, 0)
    }

    private val image: @Composable () -> Unit = {
        androidx.compose.foundation.Image(content, label, androidx.compose.ui.Modifier.fillMaxSize())
    }

    override fun invoke(
        p1: RowScope,
        p2: Composer,
        p3: Int,
    ) {
        render(p1, p2, p3)
    }
}
