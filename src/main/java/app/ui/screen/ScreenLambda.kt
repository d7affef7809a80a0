/*
 * Passes one modifier and tap callback to one of six back-navigation composables, chosen by
 * variant. Also defines an error screen that draws the scaffold and shows a snackbar with a
 * generic error message.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.compose.utils.BackButton
import app.compose.utils.TopBackButton
import app.logging.BackHeader
import app.logging.ScreenScaffold
import app.stats.localHapticSnackbar
import app.ui.util.BackIconButton
import app.utils.getStringResource
import com.torrodex.quechuafinder.R

// Renders the back-navigable composable selected by [variant].
class ScreenLambda(
    private val modifier: Modifier,
    private val onTap: () -> Unit,
    private val variant: Int,
) {
    /**
     * Swaps the argument order and sets variant to 0, which renders BackIconButton.
     */
    constructor(onTap: () -> Unit, modifier: Modifier) : this(modifier, onTap, 0)

    @Composable
    fun render() {
        // Any variant outside 0 to 4 renders ScreenScaffold.
        when (variant) {
            0 -> BackIconButton(modifier, onTap)
            1 -> BackButton(modifier, onTap)
            2 -> BackHeader(modifier, onTap)
            3 -> TopBackButton(modifier, onTap)
            4 -> GenericErrorScreen(modifier, onTap)
            else -> ScreenScaffold(modifier, onTap)
        }
    }
}

@Composable
fun GenericErrorScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
) {
    // Read here because CompositionLocal values can only be read during composition, not inside
    // the effect's coroutine.
    val hapticSnackbar = localHapticSnackbar.current
    val message = getStringResource(R.string.default_generic_error_message_android)
    ScreenScaffold(modifier, onBack)
    // Runs once when the screen enters the composition.
    LaunchedEffect(Unit) {
        hapticSnackbar.showSnackbar(message)
    }
}
