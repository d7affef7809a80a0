package app.norlera

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torrodex.quechuafinder.R
import app.explore.ComposableLambdas
import app.utils.SharedUtils
import theme.LocalTypography

/**
 * Each lambda is a val in an object, so it is created once and the same instance is reused on
 * every call.
 */
object NorleRaComposable {

    /**
     * Reads the typography from the composition locals, so this lambda only works when invoked
     * inside a composition.
     */
    val navbarButtonText: @Composable () -> Unit = {
        Text(
            text = SharedUtils.getStringResource(R.string.navigation_rating_navbar_button),
            style = LocalTypography.current.label
        )
    }

    val ratingActionsContent: @Composable () -> Unit = {
        ComposableLambdas.singletonContent(
            NorleRaUnitAction.actionInstance,
            NorleRaUnitAction.actionInstanceOne
        )
    }

    /**
     * Fixed sample state (rating 2, comment "TEST"); the action passed here does nothing when
     * invoked.
     */
    val testRatingContent: @Composable () -> Unit = {
        ComposableLambdas.navArgumentContent(
            state = RouteRatingUiState(
                rating = 2,
                comment = "TEST"
            ),
            NorleRaNavBuilder.argumentInstance,
            NorleRaNavBuilder.stringArgumentInstance,
            NorleRaUnitAction.actionInstanceTwo,
            Modifier
        )
    }
}
