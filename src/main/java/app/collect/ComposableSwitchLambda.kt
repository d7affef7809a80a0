/*
 * Composable function object whose caseIndex picks one of three renderings from the same untyped
 * captures. Case 0 forwards to TextComposables.SwipeDirectionSelector. Case 1 provides a content
 * color and alpha from SearchBarColors around contentLambda. Any other index builds a Material
 * Colors set from ButtonColor and wraps contentLambda in MaterialTheme. colorsHolder and
 * contentLambda are cast differently per case, so the caller must pass types that match caseIndex
 * or a ClassCastException follows.
 */
package app.collect

import androidx.compose.runtime.Composer
import searchbar.SearchBarColors
import app.text.TextComposables
import app.utils2.InstabugHelpers
import app.vitamin.ButtonColor
import app.vitamin.DefaultSpacing
import app.vitamin.ThemeColors
import app.vitamin.TypographyLocal
import kotlin.jvm.internal.Lambda

class ComposableSwitchLambda(
    private val enabled: Boolean,
    private val colorsHolder: Any?,
    private val contentLambda: Any?,
    private val flags: Int,
    private val caseIndex: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    private fun renderContent(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // No skip check in this case; the call always runs, with the low bit of flags set
                // before updateChangedFlags.
                TextComposables.SwipeDirectionSelector(
                    enabled,
                    colorsHolder as androidx.compose.ui.text.style.ResolvedTextDirection,
                    contentLambda as n0.a0_2,
                    composer,
                    androidx.compose.runtime.updateChangedFlags(flags or 1)
                )
            }
            1 -> {
                // skip when the inputs are unchanged
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val colors = colorsHolder as SearchBarColors
                val iconColor = colors.iconColor
                // The icon color replaces the placeholder color only when disabled and iconColor
                // is present; when enabled, or with no iconColor, placeholderColor is used.
                val contentColor = if (!enabled && iconColor != null) iconColor.a else colors.placeholderColor
                val localCompositions = arrayOf(
                    androidx.compose.material.LocalContentColor.provides(androidx.compose.ui.graphics.Color(contentColor.toULong())),
                    androidx.compose.material.LocalContentAlpha.provides(o0.o2_2.A(composer, 8))
                )
                // contentLambda must be a Function2 of Composer and Int; it is wrapped with
                // composableLambda before being handed over together with the provided local
                // values.
                InstabugHelpers.provideLocals(
                    localCompositions,
                    androidx.compose.runtime.internal.composableLambda(
                        composer,
                        -1673502167,
                        o0.b_2(contentLambda as Function2<Composer, Int, Unit>, flags, 11)
                    ),
                    composer,
                    56
                )
            }
            else -> {
                // skip when the inputs are unchanged
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val buttonColor = colorsHolder as ButtonColor
                val lightColors = ThemeColors.LightColorScheme
                val primary = buttonColor.primary()
                val primaryVariant = buttonColor.primary()
                val onPrimary = buttonColor.onPrimary()
                val secondaryState = buttonColor.secondaryState
                // secondaryState.value must hold a Color or this cast throws; its value fills both
                // the secondary and secondary variant slots.
                val secondary = (secondaryState.value as androidx.compose.ui.graphics.Color).value.toLong()
                val secondaryVariant = (secondaryState.value as androidx.compose.ui.graphics.Color).value.toLong()
                val onSecondary = buttonColor.onPrimary()
                val background = buttonColor.background()
                val onBackground = buttonColor.onBackground()
                val surface = buttonColor.surface()
                val onSurface = buttonColor.onBackground()
                val error = buttonColor.error()
                val onError = buttonColor.onPrimary()
                // The final argument of Colors, the light flag, is the negation of enabled.
                val colorScheme = androidx.compose.material.Colors(
                    primary, primaryVariant, secondary, secondaryVariant, background, surface, error, onPrimary, onSecondary,
                    onBackground, onSurface, onError, !enabled
                )
                val typography = TypographyLocal.typography
                val spacing = DefaultSpacing
                // The flags argument moves bits 4 to 6 of flags into bits 10 to 12 and adds 0x1b0;
                // for example flags 0x70 gives 0x1c00 and then 0x1db0.
                androidx.compose.material.MaterialTheme(
                    colorScheme,
                    typography,
                    spacing,
                    contentLambda as Function2<Composer, Int, Unit>,
                    composer,
                    flags shl 6 and 0x1c00 or 0x1b0,
                    0
                )
            }
        }
    }

    override fun invoke(composer: Composer, changes: Int) {
        renderContent(composer, changes)
    }
}
