/*
 * Draws the length and height entries of the path data section. Kinds 1 and 3 render one text in
 * the theme label typography, formatting value as a short distance or as an elevation gain. Kinds
 * 2 and 4 or higher wrap a titled block around a new PathDataLabel of kind 1 or 3 with the same
 * value, so one value feeds both the title block and its text. Kind 0 runs EndTrackingDialogEffect
 * instead.
 */
package app.navigation7

import app.anr2.ButtonColorDefaults
import app.common.CommonComposables
import app.compose.utils.ComposeHelpers
import app.explore.ComposableLambdas
import app.material.TextComponents
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.shared.utils.InstabugUiUtils
import app.utils.SharedUtils
import app.vitamin.ThemeColorPalette
import app.vitamin.ThemeColors
import app.vitamin.ThemeTypography
import app.vitamin.TypographyLocal
import com.torrodex.quechuafinder.R
import kotlin.jvm.internal.Lambda

/**
 * Labels of the path data section: the distance and elevation texts and their titled blocks.
 */
class PathDataLabel(
    val value: Int,
    val kind: Int
) : Lambda<Unit>(2), (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, info: Int) {
        render(composer, info)
    }

    fun render(composer: UiComposer, info: Int) {
        when (kind) {
            // Here value serves as changed flags rather than a measurement: its lowest bit is set
            // before updateChangedFlags, so 8 becomes 9.
            0 -> { SharedUtils.EndTrackingDialogEffect(composer, CommonComposables.updateChangedFlags(value or 1)) }
            1 -> { // distance text
                // When the masked flags equal 2 and the composer is skipping, the group is
                // skipped, and the return avoids formatting and drawing.
                if ((info and 0xb) == 2) {
                    val skipComposer = composer as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                // formatDistanceShort turns the raw value into the display string, using the
                // composer.
                val text = ComposeHelpers.formatDistanceShort(value, composer)
                val composerImpl = composer as UiComposerImpl
                // startGroup and endGroup bracket the colour and typography lookups and must stay
                // paired; an early return placed between them would leave the group open.
                composerImpl.startGroup(-1750181571)
                val color = ButtonColorDefaults.textColor(
                    composerImpl,
                    false,
                    composerImpl.consume(ThemeColors.LocalColorScheme) as ThemeColorPalette,
                    1711981310
                )
                val typography = composerImpl.consume(TypographyLocal.LocalTypography) as ThemeTypography
                composerImpl.endGroup(false)
                // Only the text, colour and label style are set; the remaining arguments are left
                // null or zero.
                TextComponents.text(
                    text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.label, composer, 0, 0, 65530
                )
            }
            2 -> {
                if ((info and 0xb) == 2) {
                    val skipComposer = composer as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                // The title's content is a composable lambda of PathDataLabel(value, 1), so this
                // block shows the distance text under the length string.
                InstabugUiUtils.InstabugTitle(
                    SharedUtils.getStringResource(R.string.expand_path_data_length, composer), null, null,
                    ComposableLambdas.composableLambda(composer, 963245639, PathDataLabel(value, 1)), composer, 3072, 6
                )
            }
            3 -> { // elevation text
                if ((info and 0xb) == 2) {
                    val skipComposer = composer as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                // Same as the distance branch, except that formatElevationGain is called with an
                // extra argument of 1.
                val text = ComposeHelpers.formatElevationGain(value, composer, 1)
                val composerImpl = composer as UiComposerImpl
                composerImpl.startGroup(-1750181571)
                val color = ButtonColorDefaults.textColor(
                    composerImpl,
                    false,
                    composerImpl.consume(ThemeColors.LocalColorScheme) as ThemeColorPalette,
                    1711981310
                )
                val typography = composerImpl.consume(TypographyLocal.LocalTypography) as ThemeTypography
                composerImpl.endGroup(false)
                TextComponents.text(
                    text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.label, composer, 0, 0, 65530
                )
            }
            else -> {
                if ((info and 0xb) == 2) {
                    val skipComposer = composer as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                // Kind 4 and any other unmatched kind, including negatives, produce the height
                // title wrapping PathDataLabel(value, 3).
                InstabugUiUtils.InstabugTitle(
                    SharedUtils.getStringResource(R.string.expand_path_data_height, composer), null, null,
                    ComposableLambdas.composableLambda(composer, 1408782950, PathDataLabel(value, 3)), composer, 3072, 6
                )
            }
        }
    }
}
