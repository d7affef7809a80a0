/*
 * Composable slot that draws a square button surface and puts the IconLabelLambda content inside
 * it through ButtonRenderer.button. Width and height both come from padding.size. The border comes
 * from iconSet, chosen by enabled.
 */
package ui.buttons

import composables.LambdaFactory
import composition.ComposeContext
import composition.ComposeContextImpl
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import slots.ContentLambda
import widgets.ButtonColorSet
import widgets.ButtonRenderer
import widgets.ElevationSpec

class SurfaceContentLambda(
    val modifier: Modifier,
    val padding: PaddingConfig,
    val enabled: Boolean,
    val iconSet: ButtonInteraction,
    val onClick: Function0<Unit>,
    val textStyle: ElevationSpec,
    val colors: ButtonColorSet,
    val changedBits: Int,
    val content: IconLabelLambda
) : Lambda<Unit>(2), Function2<ComposeContext, Int, Unit> {
    override fun invoke(composer: ComposeContext, changed: Int) {
        // Skips only when bit 1 of changed is set, bits 0 and 3 are clear and the composer is
        // skipping. A changed value of 2 can skip, while 3 always recomposes.
        if ((changed and 0xb) == 2 && (composer as ComposeContextImpl).isSkipping()) {
            (composer as ComposeContextImpl).skipGroup()
        } else {
            val paddingConfig = padding
            val minSize = paddingConfig.size
            val sizedModifier = modifier.width(minSize).height(paddingConfig.size)
            val border = if (enabled) iconSet.enabledBorder else iconSet.disabledBorder
            val contentPadding = androidx.compose.foundation.layout.PaddingValues()
            val contentLambda = LambdaFactory.create(composer, 1460770748, ContentLambda(1, content))
            val bits = changedBits
            // The changed flags are rebuilt from changedBits with 0x36000000 always set. For
            // example, changedBits 0x80 keeps only its 0x380 part, which gives 0x36000080.
            ButtonRenderer.button(
                onClick, sizedModifier, enabled, null, textStyle, null, border, colors, contentPadding, contentLambda, composer,
                (bits shr 18 and 0xe) or 0x36000000 or (bits and 0x380) or (bits shr 15 and 0xe000) or (bits shl 12 and 0x1c00000), 40
            )
        }
    }
}
