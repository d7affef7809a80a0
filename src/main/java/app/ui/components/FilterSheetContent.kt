/*
 * Draws either a Material button with an icon-and-text label (kind 0) or an AnimatedContent title
 * filter (kind 1). The kind comes from which public constructor was used. Both constructors feed
 * one private constructor, and kind 1 stores its values in slots named for kind 0: secondState in
 * size, titleStyle in borders, subtitle in elevation, subtitleStyle in colors, firstState in
 * iconModifier and visible in enabled. invoke casts each slot back to the type its kind stored, so
 * reordering constructor arguments breaks those casts at runtime.
 */
package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import buttons.ButtonBorders
import buttons.ButtonSize
import titlefilter.TitleFilterContent
import titlefilter.TitleFilterTransitions

/** Button body (kind 0) or the animated title filter (kind 1). */
class FilterSheetContent private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val size: Any?,
    private val enabled: Boolean,
    private val borders: Any?,
    private val onClick: Function0<*>,
    private val elevation: Any?,
    private val colors: Any?,
    private val icon: androidx.compose.ui.graphics.painter.Painter,
    private val text: String,
    private val iconModifier: Any?,
) : (Composer, Int) -> Unit {

    /**
     * Kind 0: every slot holds the value its name suggests.
     */
    constructor(
        modifier: Modifier,
        size: ButtonSize,
        enabled: Boolean,
        borders: ButtonBorders,
        onClick: Function0<*>,
        elevation: androidx.compose.material.ButtonElevation,
        colors: androidx.compose.material.ButtonColors,
        icon: androidx.compose.ui.graphics.painter.Painter,
        text: String,
        iconModifier: Modifier,
    ) : this(0, modifier, size, enabled, borders, onClick, elevation, colors, icon, text, iconModifier)

    /**
     * Kind 1: title goes into text and icon into icon, and the remaining values fill the kind 0
     * slots listed above.
     */
    constructor(
        visible: Boolean,
        modifier: Modifier,
        onClick: Function0<*>,
        firstState: androidx.compose.runtime.State<*>,
        secondState: androidx.compose.runtime.State<*>,
        icon: androidx.compose.ui.graphics.painter.Painter,
        title: String,
        titleStyle: androidx.compose.ui.text.TextStyle,
        subtitle: String,
        subtitleStyle: androidx.compose.ui.text.TextStyle,
    ) : this(1, modifier, secondState, visible, titleStyle, onClick, subtitle, subtitleStyle, icon, title, firstState)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // This is the usual Compose skip test. For example, changed 2 or 6 masks to 2 and
                // allows skipping while the composer is skipping, but changed 3 masks to 3 and
                // always runs the body.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val size = size as ButtonSize
                // Modifier.size with a single Dp sets both width and height, so the button is a
                // square of size.height.
                val buttonModifier = modifier.size(size.height)
                // Zero content padding leaves the whole square to the label.
                val contentPadding = androidx.compose.foundation.layout.PaddingValues(0.0f, 0.0f)
                val borders = borders as ButtonBorders
                // The border follows enabled, so a disabled button draws borders.disabledBorder.
                val border = if (enabled) borders.enabledBorder else borders.disabledBorder
                val elevation = elevation as androidx.compose.material.ButtonElevation
                val colors = colors as androidx.compose.material.ButtonColors
                androidx.compose.material.Button(
                    onClick, buttonModifier, enabled, null, elevation, null, border, colors, contentPadding,
                    androidx.compose.runtime.internal.composableLambda(
                        composer,
                        139565837, true,
                        ButtonLabelContent(icon, text, iconModifier as Modifier, size, colors, enabled),
                    ),
                    composer, 905969664, 40,
                )
            }
            else -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // TitleFilterContent receives the slots in the order kind 1 filled them, with
                // firstState from iconModifier first and secondState from size second.
                val content = TitleFilterContent(
                    modifier,
                    onClick,
                    iconModifier as androidx.compose.runtime.State<*>,
                    size as androidx.compose.runtime.State<*>,
                    icon,
                    text,
                    borders as androidx.compose.ui.text.TextStyle,
                    elevation as String,
                    colors as androidx.compose.ui.text.TextStyle,
                )
                // The target state is the visible flag stored in enabled, so toggling it animates
                // between content states using titleTransition.
                androidx.compose.animation.AnimatedContent(
                    enabled, null, TitleFilterTransitions.titleTransition, null, "Title filter animation", null,
                    androidx.compose.runtime.internal.composableLambda(composer, 1581584014, true, content), composer, 1597824, 42,
                )
            }
        }
    }
}
