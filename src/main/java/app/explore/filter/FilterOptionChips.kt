/*
 * Draws the filter sheet's option chips and its header title. Each chip's label comes from
 * optionLabel, which picks a string resource by the option's runtime type. For range options it
 * hands off to rangeLabel, which chooses between bounded and open-ended wording. FilterSheetHeader
 * only turns the picked-filter count into a title.
 */
package app.explore.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import com.torrodex.quechuafinder.R
import route.Difficulty
import route2.SportType
import routes.LengthRange
import routes.ReviewsRange

/**
 * The chips of a filter sheet section (the sheet's selectors): one per option, in order, those in
 * [selected] shown selected; a click hands its option to [onSelect].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterOptionChips(options: List<*>, selected: Collection<*>, onSelect: (Any?) -> Unit, modifier: Modifier = Modifier) {
    // FlowRow wraps chips onto a new line when the row is full, with 8 dp between chips on a line.
    FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        options.forEach { option ->
            FilterChip(
                selected = option in selected,
                onClick = { onSelect(option) },
                label = { Text(optionLabel(option)) },
            )
        }
    }
}

/** The filter sheet's header: its title, the count of filters picked. */
@Composable
fun FilterSheetHeader(count: Int) {
    // A count of 0 shows the plain button label. Any other count both picks the plural form and
    // fills its placeholder, so 3 gives the plural wording formatted with 3.
    androidx.compose.material3.Text(
        if (count == 0) stringResource(R.string.explore_home_filter_button_label)
        else androidx.compose.ui.res.pluralStringResource(R.plurals.explore_home_filter_plurials_title, count, count),
        style = androidx.compose.material3.MaterialTheme.typography.titleLarge,
        modifier = androidx.compose.ui.Modifier.padding(16.dp),
    )
}

@Composable
private fun optionLabel(option: Any?): String = when (option) {
    is SportType -> stringResource(
        when (option) {
            // Any sport other than these four falls to the else branch and gets the hybrid bike
            // label.
            SportType.HIKING -> R.string.explore_home_filter_sport_hiking
            SportType.MOUNTAIN_BIKE -> R.string.explore_home_filter_sport_mountain_bike
            SportType.ROAD_BIKE -> R.string.explore_home_filter_sport_road_bike
            SportType.SNOWSHOEING -> R.string.explore_home_filter_sport_snowshoeing
            else -> R.string.explore_home_filter_sport_hybrid_bike
        },
    )
    is Difficulty -> stringResource(
        when (option) {
            Difficulty.EASY -> R.string.explore_home_filter_difficulty_easy
            Difficulty.MEDIUM -> R.string.explore_home_filter_difficulty_medium
            Difficulty.HARD -> R.string.explore_home_filter_difficulty_hard
            Difficulty.OTHER -> R.string.explore_home_filter_difficulty_other
        },
    )
    is ReviewsRange -> rangeLabel(option.min, option.max, R.string.explore_home_filter_duration_range, R.string.explore_home_filter_duration_open)
    is LengthRange -> rangeLabel(option.min, option.max, R.string.explore_home_filter_length_range, R.string.explore_home_filter_length_open)
    else -> option.toString()
}

/**
 * With a max, the two-value wording is used, so min 10 and max 20 fill the range string. A null
 * max means no upper bound, so min 50 fills the open string alone.
 */
@Composable
private fun rangeLabel(min: Int, max: Int?, range: Int, open: Int): String =
    if (max != null) stringResource(range, min, max) else stringResource(open, min)
