package app.collect

import androidx.compose.runtime.Composer
import app.compose.utils.SurveyUtils
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda of arity 2 that calls EdgeHandle with the captured values. The low bit of
 * elevationLevel is set before it is passed through updateChangedFlags.
 */
class ScreenshotOverlayLambda(
    private val modifierState: androidx.compose.ui.Modifier,
    private val clipEnabled: Boolean,
    private val shapeState: androidx.compose.ui.text.style.ResolvedTextDirection,
    private val shadowEnabled: Boolean,
    private val elevationLevel: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changes: Int) {
        SurveyUtils.EdgeHandle(
            modifierState,
            clipEnabled,
            shapeState,
            shadowEnabled,
            composer,
            androidx.compose.runtime.updateChangedFlags(elevationLevel or 1)
        )
    }
}
