/*
 * Builds and shows one of three variants of a call to o2_2.c from values captured at construction,
 * and can be passed anywhere a (Composer, Int) -> Unit is expected. invoke forwards straight to
 * render. render first tries to skip, then sizes the modifier by item.c and branches on kind.
 * Kinds 0 and 1 pass the stored padding and wrap a ButtonLabel that carries the same kind. Any
 * other kind passes zero padding, picks style.a or style.b by enabled, and wraps a g0_2 built from
 * the painter, title, item, colors and enabled flag.
 */
package app.ui.components

import androidx.compose.ui.Modifier as Modifier
import androidx.compose.foundation.layout.PaddingValues
import ik.a_2 as ButtonInteraction
import ik.b_2 as ButtonSpec
import app.text.g0_2
import androidx.compose.ui.graphics.painter.Painter as Painter
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import app.flow3.o2_2
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.ComposerImpl as ComposerImpl
import androidx.compose.runtime.Composer as Composer
import androidx.compose.foundation.layout.size

/**
 * The fields hold different types per kind. Kinds 0 and 1 keep a PaddingValues in shape, and kind 2 keeps a
 * ButtonInteraction there. render casts by kind, so a mismatch throws ClassCastException.
 */
class ActionButtonContent private constructor(
    val kind: Int,
    val modifier: Modifier,
    val item: ButtonSpec,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val animation: ButtonElevation,
    val colors: ButtonColors,
    val shape: Any,
    val content: Painter,
    val title: String,
) : (Composer, Int) -> Unit {
    /**
     * The caller picks the kind. Only 0 or 1 suits a PaddingValues shape, because any other kind casts
     * shape to ButtonInteraction.
     */
    constructor(
        modifier: Modifier,
        item: ButtonSpec,
        onClick: () -> Unit,
        enabled: Boolean,
        animation: ButtonElevation,
        colors: ButtonColors,
        shape: PaddingValues,
        content: Painter,
        title: String,
        kind: Int,
    ) : this(kind, modifier, item, onClick, enabled, animation, colors, shape, content, title)

    /**
     * This constructor always sets kind 2, so render takes its else branch and casts shape back to
     * ButtonInteraction. Its parameter order differs from the other constructor: enabled comes
     * before style, and onClick comes after it.
     */
    constructor(
        modifier: Modifier,
        item: ButtonSpec,
        enabled: Boolean,
        style: ButtonInteraction,
        onClick: () -> Unit,
        animation: ButtonElevation,
        colors: ButtonColors,
        content: Painter,
        title: String,
    ) : this(2, modifier, item, onClick, enabled, animation, colors, style, content, title)

    /**
     * render reads only the captured fields, so one instance always produces the same call. Each
     * branch gives composableLambda its own key.
     */
    fun render(
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped only when the changed flags match this pattern and the composer also
        // reports skipping. Otherwise the whole body runs again.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The modifier is sized once, before the branch, so all three calls get the same sized
        // modifier.
        val buttonModifier = modifier.size(item.c)

        when (kind) {
            // Kinds 0 and 1 differ only in the lambda key and in the variant handed to
            // ButtonLabel. Edit both branches together.
            0 -> o2_2.c(
                onClick,
                buttonModifier,
                enabled,
                null,
                animation,
                null,
                null,
                colors,
                shape as PaddingValues,
                composableLambda(composer, -34300417, true, ButtonLabel(content, title, 0)),
                composer,
                805306368,
                104,
            )

            1 -> o2_2.c(
                onClick,
                buttonModifier,
                enabled,
                null,
                animation,
                null,
                null,
                colors,
                shape as PaddingValues,
                composableLambda(composer, 1098038968, true, ButtonLabel(content, title, 1)),
                composer,
                805306368,
                104,
            )

            else -> {
                // In this branch shape holds the style and not padding, so a fixed zero padding
                // goes in the slot where kinds 0 and 1 pass shape.
                val contentPadding = PaddingValues(0.0f, 0.0f)
                val style = shape as ButtonInteraction
                // The style holds one value for the enabled state and one for the disabled state
                val border = if (enabled) style.a else style.b
                // Here the seventh argument is the chosen border, where kinds 0 and 1 pass null.
                // The trailing integer flags also differ from theirs.
                o2_2.c(
                    onClick,
                    buttonModifier,
                    enabled,
                    null,
                    animation,
                    null,
                    border,
                    colors,
                    contentPadding,
                    composableLambda(composer, -983986141, true, g0_2(content, title, item, colors, enabled)),
                    composer,
                    905969664,
                    40,
                )
            }
        }
    }

    /**
     * invoke only delegates to render and adds no logic of its own.
     */
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        render(p1, p2)
    }
}
