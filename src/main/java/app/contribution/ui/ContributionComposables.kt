/*
 * Draws one fixed piece of contribution UI, chosen by an integer mode. Each companion instance
 * pins one mode, so callers can hold and invoke these composables as values. Modes 2 and 4 reuse
 * other instances: they call the mode-1 and mode-3 instances inside a Surface, so editing those
 * modes changes both. Callbacks come from ContributionItemCallback and NoOpAction companion
 * instances.
 */
package app.contribution.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sheet.BottomSheetHandle
import app.shared.utils.SportSelector
import app.theme.LocalAppTypography
import app.time.durationOf
import app.tracking.TrackingSummary
import app.utils.SharedUtils
import com.torrodex.quechuafinder.R
import route2.SportType

/**
 * Any mode outside 0 through 6 takes the else branch, so it renders the same enabled summary as
 * mode 7.
 */
class ContributionComposables(private val mode: Int) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> Column(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Sheet header: the drag handle sits above a full-width title, and the Column
                // spaces them 8dp apart.
                BottomSheetHandle()
                Text(
                    text = SharedUtils.getStringResource(R.string.contribution_sport_bis_bottom_sheet_title),
                    modifier = Modifier.fillMaxWidth(),
                    style = LocalAppTypography.current.title,
                )
            }

            1 -> SportSelector(ContributionItemCallback.SPORT_SELECTOR_CALLBACK, NoOpAction.SPORT_SELECTOR)
            // HYBRID_BIKE_SHEET here is the companion instance with mode 1, so this draws the
            // plain sport selector on a Surface.
            2 -> Surface { HYBRID_BIKE_SHEET() }
            3 -> SportSelector(
                ContributionItemCallback.HYBRID_BIKE_SELECTOR_CALLBACK,
                NoOpAction.HYBRID_BIKE_SELECTOR,
                selectedSport = SportType.HYBRID_BIKE,
            )

            4 -> Surface { HYBRID_BIKE_SELECTION() }
            // Emits no UI at all.
            5 -> Unit
            // Modes 6 and 7 pass the same fixed values and differ only in the boolean flag and the
            // NoOpAction pair.
            6 -> TrackingSummary(
                5000,
                durationOf(0, 30, 0, 111),
                false,
                NoOpAction.SUMMARY_FIRST,
                NoOpAction.SUMMARY_SECOND,
            )

            else -> TrackingSummary(
                5000,
                durationOf(0, 30, 0, 111),
                true,
                NoOpAction.ENABLED_SUMMARY_FIRST,
                NoOpAction.ENABLED_SUMMARY_SECOND,
            )
        }
    }

    companion object {
        val SPORT_BIS_SHEET = ContributionComposables(0)
        val HYBRID_BIKE_SHEET = ContributionComposables(1)
        val HYBRID_BIKE_SHEET_SURFACE = ContributionComposables(2)
        val HYBRID_BIKE_SELECTION = ContributionComposables(3)
        val HYBRID_BIKE_SELECTION_SURFACE = ContributionComposables(4)
        val EMPTY_CONTENT = ContributionComposables(5)
        val TRACKING_SUMMARY = ContributionComposables(6)
        val ENABLED_TRACKING_SUMMARY = ContributionComposables(7)
    }
}
