/*
 * One class stands in for several composable lambdas over snackbar data, a message bar and
 * SportType, and the index fixed by each companion instance chooses the branch. Indices 0 to 3
 * render or resolve something from the argument directly, while any other index goes through
 * label, which turns the sport type into a name or a definition string. A wrong argument type for
 * the chosen index fails at its cast.
 */
package app.stats

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrodex.quechuafinder.R
import messages.MessageBar
import route.SportType

class SportDefinitionLambda(val index: Int) {
    @Composable
    operator fun invoke(arg: Any): Any? {
        return when (index) {
            0 -> Snackbar(arg as SnackbarData)
            1 -> Text("SHOW")
            2 -> MessageBar.Content((arg as o0.i6_2).a, Modifier.padding(16.dp))
            // A sport type whose iconRes is null yields null instead of a painter.
            3 -> (arg as SportType).iconRes?.let { painterResource(it) }
            else -> label(arg as SportType)
        }
    }

    @Composable
    fun label(sportType: SportType): String? {
        // Index 4, TITLE, gives the sport's localized name; 5, SUBTITLE, and any other index
        // reaching here give its definition.
        return when (index) {
            4 -> stringResource(sportType.nameRes)
            else -> definitionFor(sportType)
        }
    }

    @Composable
    private fun definitionFor(sportType: SportType): String? = when (sportType) {
        SportType.HYBRID_BIKE -> stringResource(R.string.sport_hybrid_bike_definition)
        SportType.HYBRID_BIKE_AND_GRAVEL -> stringResource(R.string.sport_hybrid_bike_and_gravel_definition)
        SportType.MOUNTAIN_BIKE -> stringResource(R.string.sport_mountain_bike_definition)
        SportType.ROAD_BIKE -> stringResource(R.string.sport_road_bike_definition)
        SportType.GRAVEL_BIKE -> stringResource(R.string.sport_gravel_bike_definition)
        else -> null
    }


    companion object {
        val CONTENT_ROW: SportDefinitionLambda = SportDefinitionLambda(0)
        val BUTTON: SportDefinitionLambda = SportDefinitionLambda(1)
        val SPACER: SportDefinitionLambda = SportDefinitionLambda(2)
        val ICON: SportDefinitionLambda = SportDefinitionLambda(3)
        val TITLE: SportDefinitionLambda = SportDefinitionLambda(4)
        val SUBTITLE: SportDefinitionLambda = SportDefinitionLambda(5)
    }
}
