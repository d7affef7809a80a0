/*
 * Composable function object that renders one of two ways, fixed by which constructor built it. A
 * secondary-constructor instance (selector 0) does one of two things. It calls contentLambda with
 * shifted flags, or, when contentLambda is null, it wraps painterLambda in semantics from a
 * remembered SemanticsSelectionSetter and passes that to SurveyUtils.EdgeHandle. A
 * primary-constructor instance calls SurveyUtils.TextSelectionHandle with all captured values.
 */
package app.collect

import androidx.compose.runtime.Composer
import app.compose.utils.FocusableModifiers
import app.compose.utils.SurveyUtils
import kotlin.jvm.internal.Lambda

class ComposableLambda(
    private val colorValue: Long,
    private val enabledFlag: Boolean,
    private val shape: androidx.compose.ui.text.style.ResolvedTextDirection,
    private val visibleFlag: Boolean,
    private val painterLambda: androidx.compose.ui.Modifier,
    private val contentLambda: Function2<Composer, Int, Unit>?,
    private val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // 1 when built by the primary constructor, 0 by the secondary one
    private var selector: Int = 1

    constructor(
        contentLambda: Function2<Composer, Int, Unit>?,
        painterLambda: androidx.compose.ui.Modifier,
        enabledFlag: Boolean,
        colorValue: Long,
        changedFlags: Int,
        shape: androidx.compose.ui.text.style.ResolvedTextDirection,
        visibleFlag: Boolean
    ) : this(colorValue, enabledFlag, shape, visibleFlag, painterLambda, contentLambda, changedFlags) {
        selector = 0
    }

    /**
     * Every startReplaceableGroup below has a matching endReplaceableGroup before the branch
     * returns, so the composer's group stack stays balanced whichever path runs.
     */
    private fun renderContent(composer: Composer, changed: Int) {
        if (selector == 0) {
            // skip when the inputs are unchanged
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            val content = contentLambda
            if (content == null) {
                composer.startReplaceableGroup(386443790)
                val boxedEnabled: Any = enabledFlag
                val longBox = h1.c_2(colorValue)
                composer.startReplaceableGroup(511388516)
                // Uses non-short-circuit or so both changed calls run each time; the setter is
                // rebuilt when enabledFlag or colorValue differs from the last composition, or
                // when nothing has been remembered yet.
                val keysChanged = composer.changed(boxedEnabled) or composer.changed(longBox)
                var setter = composer.rememberedValue()
                if (keysChanged || setter === Composer.Empty) {
                    setter = SemanticsSelectionSetter(enabledFlag, colorValue)
                    composer.updateRememberedValue(setter)
                }
                composer.endReplaceableGroup()
                // The flags passed keep only bits 4 to 12 of changedFlags; for example 0xFFFF
                // becomes 0x1FF0.
                SurveyUtils.EdgeHandle(
                    FocusableModifiers.semantics(painterLambda, false, setter as Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit>),
                    enabledFlag,
                    shape,
                    visibleFlag,
                    composer,
                    (changedFlags and 0x70) or (changedFlags and 0x380) or (changedFlags and 0x1c00)
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(386444465)
                // Shifts changedFlags right by 15 and keeps bits 1 to 3; for example 0x38000 gives
                // 7 and then 6.
                content.invoke(composer, changedFlags shr 15 and 0xe)
                composer.endReplaceableGroup()
            }
        } else {
            // Sets the low bit of changedFlags before updateChangedFlags; this path never checks
            // composer.skipping.
            SurveyUtils.TextSelectionHandle(
                colorValue,
                enabledFlag,
                shape,
                visibleFlag,
                painterLambda,
                contentLambda,
                composer,
                androidx.compose.runtime.updateChangedFlags(changedFlags or 1)
            )
        }
    }

    override fun invoke(composer: Composer, changes: Int) {
        renderContent(composer, changes)
    }
}
