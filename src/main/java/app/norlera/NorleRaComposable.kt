/*
 * Holds ready-made composable lambdas for the rating feature: a navbar button label, an actions
 * block, and a rating screen built with fixed sample data.
 */
package app.norlera

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torrodex.quechuafinder.R
import app.explore.RatingComposables as ComposableLambdas
import app.utils.SharedUtils
import app.vitamin.LocalTypography

object NorleRaComposable {

    /**
     * The label comes from a string resource and is styled with the button typography of the
     * current theme.
     */
    val navbarButtonText: @Composable () -> Unit = {
        Text(
            text = SharedUtils.getStringResource(R.string.navigation_rating_navbar_button),
            style = LocalTypography.current.button
        )
    }

    val ratingActionsContent: @Composable () -> Unit = {
        ComposableLambdas.singletonContent(
            NorleRaUnitAction.actionInstance,
            NorleRaUnitAction.actionInstanceOne
        )
    }

    /**
     * Uses a fixed state with rating 2 and comment TEST. The callbacks are the shared no-op action
     * and the casting NorleRaNavBuilder instances, so interacting with this content does nothing
     * beyond those casts.
     */
    val testRatingContent: @Composable () -> Unit = {
        ComposableLambdas.navArgumentContent(
            state = RouteRatingUiState(
                2,
                "TEST"
            ),
            NorleRaNavBuilder.argumentInstance,
            NorleRaNavBuilder.stringArgumentInstance,
            NorleRaUnitAction.actionInstanceTwo,
            Modifier
        )
    }
}
