package app.ui.compose

import com.google.crypto.tink.internal.u_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import recompose.RecomposeFlags
import androidx.compose.ui.Modifier

/**
 * Restart lambda that re-invokes the composable with the captured arguments
 * and the updated change flags.
 */
class LayoutLambda(
    val startOffset: Float,
    val endOffset: Float,
    val content: Modifier,
    val flags: Int,
    val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, index: Int) {
        // Bit 0 of flags is forced on before the update; changed is passed through as captured.
        u_2.i(startOffset, endOffset, content, composer, RecomposeFlags.updateChangedFlags(flags or 1), changed)
    }
}
