/*
 * Bundles the composable bodies used by the stats previews into one class, with each companion
 * instance fixing an index that invoke switches on. Indices 0 to 3 and 14 draw nothing, several
 * draw a literal Text, and others wrap StatsContentLambda pieces in titled sections or divided
 * columns. The last case builds an auto-hide demo in which a button reveals a hidden box and
 * schedules its hide through one shared controller.
 */
package app.stats

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrodex.quechuafinder.R
import common.AutoHideBox
import common.ColumnWithDividers
import common.InstabugTitle
import common.rememberAutoHideController

class StatsPreviewLambda(val index: Int) {
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            // Titled sections come in pairs: 4 and 12 left-align the title with Alignment.Start
            // and use the aligned content variants, while 7 and 9 keep the default alignment.
            4 -> InstabugTitle(
                stringResource(R.string.profile_home_activity_stats_rating),
                horizontalAlignment = Alignment.Start,
                content = StatsContentLambda.RATING_CONTENT_ALIGNED
            )
            // Each divided column gets a two-item list; index 5 uses the A pair and 10 the B pair.
            5 -> ColumnWithDividers(listOf(StatsContentLambda.LIST_A_FIRST, StatsContentLambda.LIST_A_SECOND))
            6 -> Text("1")
            7 -> InstabugTitle(
                stringResource(R.string.profile_home_activity_stats_distance),
                content = StatsContentLambda.DISTANCE_CONTENT
            )
            8 -> Text("1")
            9 -> InstabugTitle(
                stringResource(R.string.profile_home_activity_stats_rating),
                content = StatsContentLambda.RATING_CONTENT
            )
            10 -> ColumnWithDividers(listOf(StatsContentLambda.LIST_B_FIRST, StatsContentLambda.LIST_B_SECOND))
            11 -> Text("1")
            12 -> InstabugTitle(
                stringResource(R.string.profile_home_activity_stats_distance),
                horizontalAlignment = Alignment.Start,
                content = StatsContentLambda.DISTANCE_CONTENT_ALIGNED
            )
            13 -> Text("1")
            14 -> {}
            15 -> Text("Bonjour", modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
            // RoundedCornerShape(100) sets the corner size as a percentage, so the ends round
            // fully into a pill.
            16 -> Surface(shape = RoundedCornerShape(100), content = PreviewContentLambda.SURFACE_CONTENT)
            else -> {
                // Any index other than 0 to 16, such as COLUMN_CONTENT's 17, reaches this branch,
                // and one controller is passed to both the box and the button so they act on the
                // same state.
                val controller = rememberAutoHideController()
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AutoHideBox(controller, content = PreviewContentLambda.AUTO_HIDE_CONTENT)
                    // Keying remember on the controller reuses the click lambda until the
                    // controller changes, so recomposition does not build a new one.
                    Button(
                        onClick = remember(controller) { { controller.showAndScheduleHide() } },
                        content = PreviewContentLambda.BUTTON_CONTENT
                    )
                }
            }
        }
    }


    /**
     * Each instance's index picks its branch in invoke; go by that branch rather than the name,
     * since PROGRESS_INDICATOR draws a rounded Surface and RATING_BUTTON a titled section.
     */
    companion object {
        val PLACEHOLDER_0: StatsPreviewLambda = StatsPreviewLambda(0)
        val PLACEHOLDER_1: StatsPreviewLambda = StatsPreviewLambda(1)
        val PLACEHOLDER_2: StatsPreviewLambda = StatsPreviewLambda(2)
        val PLACEHOLDER_3: StatsPreviewLambda = StatsPreviewLambda(3)
        val RATING_BUTTON: StatsPreviewLambda = StatsPreviewLambda(4)
        val PAIR_LIST_A: StatsPreviewLambda = StatsPreviewLambda(5)
        val TEXT_ONE_A: StatsPreviewLambda = StatsPreviewLambda(6)
        val DISTANCE_LABEL: StatsPreviewLambda = StatsPreviewLambda(7)
        val TEXT_ONE_B: StatsPreviewLambda = StatsPreviewLambda(8)
        val RATING_LABEL: StatsPreviewLambda = StatsPreviewLambda(9)
        val PAIR_LIST_B: StatsPreviewLambda = StatsPreviewLambda(10)
        val TEXT_ONE_C: StatsPreviewLambda = StatsPreviewLambda(11)
        val DISTANCE_LABEL_ALIGNED: StatsPreviewLambda = StatsPreviewLambda(12)
        val TEXT_ONE_D: StatsPreviewLambda = StatsPreviewLambda(13)
        val PLACEHOLDER_4: StatsPreviewLambda = StatsPreviewLambda(14)
        val GREETING_TEXT: StatsPreviewLambda = StatsPreviewLambda(15)
        val PROGRESS_INDICATOR: StatsPreviewLambda = StatsPreviewLambda(16)
        val COLUMN_CONTENT: StatsPreviewLambda = StatsPreviewLambda(17)
    }
}
