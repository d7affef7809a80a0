package app.explore.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrodex.quechuafinder.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import route.Difficulty
import route2.SportType
import routes.FiltersUiModel
import routes.LengthRange
import routes.ReviewsRange
import ui.sheet.SheetStateHolder

/**
 * Plain form of the explore filter sheet's body, as the first commit's FilterSections lays it out
 * (FilterSections itself waits for ui.buttons.ButtonComponents): the sport, difficulty, duration
 * and length sections, then the erase and apply buttons. A pick changes the sheet model of
 * [state] (the sport is one or none, the other sections any set); erase runs the holder's
 * onSecondaryAction and apply its onPrimaryAction.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ExploreFilterSheet(state: SheetStateHolder, modifier: Modifier = Modifier) {
    val sheet = state.getSheet()
    Column(modifier.padding(horizontal = 16.dp)) {
        SectionTitle(stringResource(R.string.list_sport_title))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            filterSports.forEach { sport ->
                FilterChip(
                    selected = sheet.sportType == sport,
                    onClick = { state.setSheet(FiltersUiModel.copy(sheet, if (sheet.sportType == sport) null else sport, null, null, null, 14)) },
                    label = { Text(sportLabel(sport)) },
                )
            }
        }
        SectionTitle(stringResource(R.string.explore_home_filter_difficulty_title))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Difficulty.values().forEach { difficulty ->
                FilterChip(
                    selected = difficulty in sheet.difficulties,
                    onClick = { state.setSheet(FiltersUiModel.copy(sheet, null, toggled(sheet.difficulties, difficulty), null, null, 13)) },
                    label = { Text(difficultyLabel(difficulty)) },
                )
            }
        }
        SectionTitle(stringResource(R.string.explore_home_filter_duration_title))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ReviewsRange.values().forEach { range ->
                FilterChip(
                    selected = range in sheet.durationRanges,
                    onClick = { state.setSheet(FiltersUiModel.copy(sheet, null, null, toggled(sheet.durationRanges, range), null, 11)) },
                    label = { Text(rangeLabel(range.min, range.max, R.string.explore_home_filter_duration_range, R.string.explore_home_filter_duration_open)) },
                )
            }
        }
        SectionTitle(stringResource(R.string.explore_home_filter_length_title))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            LengthRange.values().forEach { range ->
                FilterChip(
                    selected = range in sheet.lengthRanges,
                    onClick = { state.setSheet(FiltersUiModel.copy(sheet, null, null, null, toggled(sheet.lengthRanges, range), 7)) },
                    label = { Text(rangeLabel(range.min, range.max, R.string.explore_home_filter_length_range, R.string.explore_home_filter_length_open)) },
                )
            }
        }
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { state.onSecondaryAction.invoke() }) {
                Text(stringResource(R.string.explore_home_filter_erase_button_label))
            }
            Button(onClick = { state.onPrimaryAction.invoke() }, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.explore_home_filter_apply_button_label))
            }
        }
    }
}

/** The sports the sheet offers, in FilterSections' order. */
private val filterSports = listOf(SportType.HIKING, SportType.HYBRID_BIKE, SportType.MOUNTAIN_BIKE, SportType.ROAD_BIKE, SportType.SNOWSHOEING)

/** No filter: every sport, difficulty, duration and length. */
val noFilters: FiltersUiModel = FiltersUiModel(null, persistentListOf<Any>(), persistentListOf<Any>(), persistentListOf<Any>())

/** [list] with [item] added, or without it when it held it. */
private fun toggled(list: ImmutableList<*>, item: Any): ImmutableList<Any?> =
    (if (item in list) list - item else list + item).toImmutableList()

@Composable
private fun SectionTitle(title: String) {
    Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 24.dp, bottom = 12.dp))
}

@Composable
private fun sportLabel(sport: SportType): String = stringResource(
    when (sport) {
        SportType.HIKING -> R.string.explore_home_filter_sport_hiking
        SportType.MOUNTAIN_BIKE -> R.string.explore_home_filter_sport_mountain_bike
        SportType.ROAD_BIKE -> R.string.explore_home_filter_sport_road_bike
        SportType.SNOWSHOEING -> R.string.explore_home_filter_sport_snowshoeing
        else -> R.string.explore_home_filter_sport_hybrid_bike
    },
)

@Composable
private fun difficultyLabel(difficulty: Difficulty): String = stringResource(
    when (difficulty) {
        Difficulty.EASY -> R.string.explore_home_filter_difficulty_easy
        Difficulty.MEDIUM -> R.string.explore_home_filter_difficulty_medium
        Difficulty.HARD -> R.string.explore_home_filter_difficulty_hard
        Difficulty.OTHER -> R.string.explore_home_filter_difficulty_other
    },
)

@Composable
private fun rangeLabel(min: Int, max: Int?, range: Int, open: Int): String =
    if (max != null) stringResource(range, min, max) else stringResource(open, min)
