/*
 * Draws a duration statistic in Compose, with the layout chosen by type. Types 0 and 2 show
 * hoursMinutesOrNull as text from SurveyUtils.formatTimeLeft, coloured from the theme palette and
 * styled with valueStyle. Type 1 and all other values draw a UiHelpers.Avatar with a title string
 * whose content is a nested DurationStatLambda of type 0 or 2, so the value is always rendered by
 * the first branch.
 */
package app.navigation.summary

import app.compose.utils.SurveyUtils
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

class DurationStatLambda(private val type: Int, private val hoursMinutesOrNull: kotlinx.datetime.DateTimePeriod?) {

    fun Content(composer: Composer, changedFlags: Int) {
        when(type) {
            0, 2 -> {
                // Nothing to recompose: skip the group.
                if ((changedFlags and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    // When the masked flags differ from 2 or the composer is not skipping, the
                    // whole body runs again.
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The possibly null period is passed unchanged to the formatter.
                val text = SurveyUtils.formatTimeLeft(hoursMinutesOrNull, composer)
                val composerImpl = composer as ComposerImpl
                // Colour and typography are both read between startReplaceableGroup and endReplaceableGroup, with the same key
                // and order as DistanceStatLambda.
                composerImpl.startReplaceableGroup(-1750181571)
                val color = ButtonColorDefaults.resolveTextColor(composerImpl, false, composerImpl.consume(ThemeColors.localPalette) as ColorPalette, 1711981310)
                val typography = composerImpl.consume(TypographyLocal.localTypography) as TypographySet
                composerImpl.endReplaceableGroup()
                // Only text, colour and valueStyle are supplied; the other slots get null, zero or
                // false.
                Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.valueStyle, composer, 0, 0,
                    65530)
            }
            1 -> {
                if ((changedFlags and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Summary screen card: the summary duration string titles it, and a type 0
                // instance with the same period fills it.
                UiHelpers.Avatar(SharedUtils.getStringResource(R.string.profile_summary_user_stats_duration, composer), null, null,
                    composableLambda(composer, -1087634378, true, DurationStatLambda(0, hoursMinutesOrNull)), composer, 3072, 6)
            }
            else -> {
                if ((changedFlags and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Reached for every type except 0, 1 and 2: it uses the home activity title with a
                // nested type 2 instance.
                UiHelpers.Avatar(SharedUtils.getStringResource(R.string.profile_home_activity_stats_duration, composer), null, null,
                    composableLambda(composer, -2121704682, true, DurationStatLambda(2, hoursMinutesOrNull)), composer, 3072, 6)
            }
        }
    }
}
