/*
 * Draws a distance statistic in Compose, picking the layout by type. Types 0 and 2 print the
 * distance formatted by ComposeHelpers in the theme's text colour and valueStyle. Type 1 and every
 * other value draw a UiHelpers.Avatar with a title string and pass a nested DistanceStatLambda of
 * type 0 or 2 as its content, so the number itself is always drawn by the first branch.
 */
package app.navigation.summary

import app.compose.utils.ComposeHelpers
import app.ui5.UiHelpers
import app.utils.SharedUtils
import app.anr2.ButtonColorDefaults
import app.vitamin.ColorPalette
import app.vitamin.ThemeColors
import app.vitamin.TypographyLocal
import app.vitamin.TypographySet
import com.torrodex.quechuafinder.R
import androidx.compose.material.Text
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer

class DistanceStatLambda(private val type: Int, private val distance: Int?) {
    fun Content(composer: Composer, changedFlags: Int) {
        when(type) {
            0, 2 -> {
                // Nothing to recompose: skip the group.
                if ((changedFlags and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    // Both conditions must hold; with other flag values, or when the composer is
                    // not skipping, the text is rebuilt.
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val text = ComposeHelpers.formatDistanceShort(distance, composer)
                val composerImpl = composer as ComposerImpl
                // Colour and typography are both read between startReplaceableGroup and endReplaceableGroup; DurationStatLambda
                // uses the same key and order.
                composerImpl.startReplaceableGroup(-1750181571)
                val color = ButtonColorDefaults.resolveTextColor(composerImpl, false, composerImpl.consume(ThemeColors.localPalette) as ColorPalette, 1711981310)
                val typography = composerImpl.consume(TypographyLocal.localTypography) as TypographySet
                composerImpl.endReplaceableGroup()
                // Only text, colour and valueStyle are given; the other slots get null, zero or
                // false.
                Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.valueStyle, composer, 0, 0,
                    65530)
            }
            // Summary screen card: it is titled with the summary distance string, and its content
            // is a type 0 instance with the same distance.
            1 -> {
                if ((changedFlags and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                UiHelpers.Avatar(SharedUtils.getStringResource(R.string.profile_summary_user_stats_distance, composer), null, null,
                    composableLambda(composer, 608388981, true, DistanceStatLambda(0, distance)), composer, 3072, 6)
            }
            else -> {
                if ((changedFlags and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Any type other than 0, 1 or 2 lands here, using the home activity title and a
                // nested type 2 instance.
                UiHelpers.Avatar(SharedUtils.getStringResource(R.string.profile_home_activity_stats_distance, composer), null, null,
                    composableLambda(composer, -1120648811, true, DistanceStatLambda(2, distance)), composer, 3072, 6)
            }
        }
    }
}
