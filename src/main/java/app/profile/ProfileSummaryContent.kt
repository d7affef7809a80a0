/*
 * Builds the composable content for the three stat entries of a profile summary: distance,
 * duration and activity count, all read from one shared UserStatsUi. A title instance passes a
 * localized label to the title composable in SdkUtils and hands it a new ProfileStatItem of the
 * matching value type as its content. Type 1 leads to type 0, type 3 to type 2, and the fallback
 * to type 4. Value instances format their field and draw it as body text, in a color from
 * ButtonColorDefaults.contentColor.
 */
package app.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.format.formatDistance
import app.format.formatDuration
import app.logging.SdkUtils
import app.anr2.ButtonColorDefaults
import app.utils.SharedUtils
import app.vitamin.ThemeColors
import app.vitamin.TopLevelThemeValues
import com.torrodex.quechuafinder.R

/**
 * Profile summary stat slots. Types 0, 2 and 4 render the distance, duration and activity count values;
 * types 1, 3 and the fallback render the titled stat item that wraps the matching value slot.
 */
class ProfileStatItem(private val stats: UserStatsUi, private val type: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (type) {
            0 -> {
                // When the changed bits mark no argument as changed and the composer allows
                // skipping, the group is left as it was drawn last time; every branch starts with
                // this same check.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // formatDistance takes the composer, so it runs in this group before the color and
                // typography group opens.
                val text = formatDistance(stats.distance, composer)
                composer.startReplaceableGroup(-1750181571)
                // The color and typography are read from the theme locals inside one replaceable
                // group that closes before the Text call; the same steps recur in the duration and
                // count branches.
                val color = ButtonColorDefaults.contentColor(
                    composer,
                    false,
                    composer.consume(ThemeColors.LocalColorScheme),
                    1711981310
                )
                val typography = composer.consume(TopLevelThemeValues.TypographyLocal)
                composer.endReplaceableGroup()
                Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.body, composer, 0, 0, 65530)
            }
            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Example: for type 1 the title gets the distance label, and its content slot is a
                // ProfileStatItem with type 0, which formats stats.distance when the title
                // composes it.
                SdkUtils.InstabugTitle(
                    SharedUtils.getStringResource(R.string.profile_summary_user_stats_distance, composer),
                    null,
                    null,
                    composableLambda(composer, 256594853, true, ProfileStatItem(stats, 0)),
                    composer,
                    3072,
                    6
                )
            }
            2 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val text = formatDuration(stats.duration, composer)
                composer.startReplaceableGroup(-1750181571)
                val color = ButtonColorDefaults.contentColor(
                    composer,
                    false,
                    composer.consume(ThemeColors.LocalColorScheme),
                    1711981310
                )
                val typography = composer.consume(TopLevelThemeValues.TypographyLocal)
                composer.endReplaceableGroup()
                Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.body, composer, 0, 0, 65530)
            }
            3 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                SdkUtils.InstabugTitle(
                    SharedUtils.getStringResource(R.string.profile_summary_user_stats_duration, composer),
                    null,
                    null,
                    composableLambda(composer, 1306464068, true, ProfileStatItem(stats, 2)),
                    composer,
                    3072,
                    6
                )
            }
            4 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // activityCount is nullable; a present count is shown through its plain toString
                // with no locale formatting, so 1200 shows as 1200.
                val count = stats.activityCount?.toString()
                // A missing count falls back to the placeholder text
                composer.startReplaceableGroup(415005163)
                // getStringResource runs only when the count is null, so wrapping the elvis in its
                // own replaceable group keeps the group layout the same whichever way it goes.
                val text = count ?: SharedUtils.getStringResource(R.string.placeholder_value_missing, composer)
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1750181571)
                val color = ButtonColorDefaults.contentColor(
                    composer,
                    false,
                    composer.consume(ThemeColors.LocalColorScheme),
                    1711981310
                )
                val typography = composer.consume(TopLevelThemeValues.TypographyLocal)
                composer.endReplaceableGroup()
                Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.body, composer, 0, 0, 65530)
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The fallback covers every type outside 0 to 4, negative values included, and
                // shows the activities label over a type 4 count slot.
                SdkUtils.InstabugTitle(
                    SharedUtils.getStringResource(R.string.profile_summary_user_stats_activities, composer),
                    null,
                    null,
                    composableLambda(composer, -1938634013, true, ProfileStatItem(stats, 4)),
                    composer,
                    3072,
                    6
                )
            }
        }
    }
}
