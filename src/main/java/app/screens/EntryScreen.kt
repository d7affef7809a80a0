package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.sheets.ActionButtonSheet
import baseactivity.invokeComposable

/**
 * Plain form of the full screen of the graph's registrar (app.navigation4.NavGraphRegistrar kinds
 * outside 0..15), in the (modifier, viewModel, onBack, composer, changed, defaults) call form of
 * [NavigatorScreen]. No destination of the graph registers those kinds and the fragment holds no
 * body for it: one button leaves the screen.
 */
object EntryScreen {
    fun show(modifier: Modifier, viewModel: Any?, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        invokeComposable({ ActionButtonSheet(modifier, onBack) }, composer, 0)
    }
}
