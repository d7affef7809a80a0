package app.ui.components

import e0.j1_2 as RowScope
import androidx.compose.ui.graphics.painter.Painter as Painter
import androidx.compose.runtime.ComposerImpl as ComposerImpl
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
        // When changed masked with 0x51 equals 16 and D() returns true, W() is called and the
        // label is not drawn on this pass.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        androidx.compose.foundation.a_2.b(
            content,
            label,
            androidx.compose.foundation.layout.c_2.d(modifierCompanion),
            null,
            null,
            0.0f,
            null,
            composer,
            392,
            120,
        )
    }

    override fun invoke(
        p1: RowScope,
        p2: Composer,
        p3: Int,
    ) {
        render(p1, p2, p3)
    }
}
