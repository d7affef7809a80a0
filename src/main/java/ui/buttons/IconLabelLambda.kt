/*
 * Composable content that draws a button icon, tinted with the color set's content color for the
 * enabled state. The text and iconSpacing fields change meaning with switchIndex. In case 0 they
 * are an IconSide and a ButtonSpec; otherwise they are a content description String and a
 * PaddingConfig. A wrong type throws on the cast. The result is null when there is no icon.
 */
package ui.buttons

import color.ColorValue
import composition.ComposeContext
import composition.ComposeContextImpl
import kotlin.jvm.internal.Lambda
import modifiers.EmptyModifier
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import painting.ItemKey
import widgets.ButtonColorSet
import widgets.IconDrawer

// Case 0 draws the icon with a spacer on the given side, case 1 draws the icon alone.
class IconLabelLambda(
    val painter: ItemKey?,
    val text: Any?,
    val iconSpacing: Any,
    val colors: ButtonColorSet,
    val enabled: Boolean,
    val flags: Int,
    val switchIndex: Int
) : Lambda<Unit?>(2), Function2<ComposeContext, Int, Unit?> {
    fun renderContent(composer: ComposeContext): Unit? {
        var result: Unit? = Unit
        val baseModifier = EmptyModifier.INSTANCE
        val index = switchIndex
        val isEnabled = enabled
        val colorSet = colors
        val spacingArg = iconSpacing
        val textArg = text
        val icon = painter
        // Each branch opens and closes one group with a fixed key, even when the icon is null, so
        // the composer's groups stay balanced.
        when (index) {
            0 -> {
                val composerImpl = composer as ComposeContextImpl
                composerImpl.startGroup(639747910)
                if (icon == null) {
                    result = null
                } else {
                    val side = textArg as IconSide
                    val spec = spacingArg as ButtonSpec
                    val spacerModifier: Modifier = baseModifier.width(ButtonCore.iconSpacing)
                    // The inner group is always opened and closed. RIGHT puts the spacer before
                    // the icon and LEFT puts it after, while any other side adds no spacer.
                    composerImpl.startGroup(511479759)
                    if (side == IconSide.RIGHT) {
                        androidx.compose.foundation.layout.Spacer(spacerModifier, composerImpl, 6)
                    }
                    composerImpl.endGroup(false)
                    IconDrawer.draw(icon, null, baseModifier.size(spec.iconSize), (colorSet.contentColor(isEnabled, composerImpl).value as ColorValue).value, composerImpl, 56, 0)
                    if (side == IconSide.LEFT) {
                        androidx.compose.foundation.layout.Spacer(spacerModifier, composerImpl, 6)
                    }
                }
                composerImpl.endGroup(false)
            }
            else -> {
                val composerImpl = composer as ComposeContextImpl
                composerImpl.startGroup(1662268487)
                if (icon == null) {
                    result = null
                } else {
                    // The changed flags keep only bits 4 to 6 of flags and set bit 3. For example,
                    // flags 0x35 gives 0x30 or 8 = 0x38.
                    IconDrawer.draw(
                        icon,
                        textArg as String?,
                        baseModifier.size((spacingArg as PaddingConfig).iconSize),
                        (colorSet.contentColor(isEnabled, composerImpl).value as ColorValue).value,
                        composerImpl,
                        flags and 0x70 or 8,
                        0
                    )
                }
                composerImpl.endGroup(false)
            }
        }
        return result
    }

    override fun invoke(composer: ComposeContext, changed: Int): Unit? = renderContent(composer)
}
