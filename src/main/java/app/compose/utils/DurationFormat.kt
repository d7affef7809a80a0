package app.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torrodex.quechuafinder.R
import java.util.concurrent.TimeUnit
import kotlinx.datetime.DateTimePeriod

/**
 * formatDuration of the merged SurveyUtils.kt (out of the build), moved here as it stood; its
 * duration is the served DateTimePeriod that the profile's stats hold.
 */
@Composable
fun formatDuration(duration: DateTimePeriod?): String {
    val text = if (duration == null) {
        null
    } else {
        // Days are folded into hours: 1 day, 2 h and 5 min give 26 hours in the
        // hours-and-minutes format. Under one hour only minutes are shown. Seconds are
        // never shown.
        val hours = TimeUnit.DAYS.toHours(duration.days.toLong()) + duration.hours
        if (hours > 0L) {
            stringResource(R.string.time_short_format_h_mm, hours, duration.minutes)
        } else {
            stringResource(R.string.time_short_format_mm, duration.minutes)
        }
    }
    // A null duration shows the missing-value placeholder.
    return text ?: stringResource(R.string.placeholder_value_missing)
}
