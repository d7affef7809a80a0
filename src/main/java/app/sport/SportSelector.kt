package app.sport

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.explore.filter.FilterOptionChips
import kotlinx.collections.immutable.PersistentList
import route2.SportType

/** The filter sheet's sport chips: one per sport, the picked one selected; a click hands its sport on. */
object SportSelector {
    @JvmStatic
    @Composable
    fun selector(sports: PersistentList<*>, selectedSport: SportType?, onSportSelected: (Any?) -> Unit, modifier: Modifier = Modifier) {
        FilterOptionChips(sports, listOfNotNull(selectedSport), onSportSelected, modifier)
    }
}
