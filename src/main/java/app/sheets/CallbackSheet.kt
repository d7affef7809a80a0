package app.sheets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import baseactivity.invokeComposable

/**
 * Plain form of the sheet of the graph's registrar (app.navigation4.NavGraphRegistrar kind 5), in
 * its (callback, modifier, viewModel, composer, changed, defaults) call form. No destination of the
 * graph registers that kind and the fragment holds no body for it: one button runs the callback.
 */
object CallbackSheet {
    fun show(callback: () -> Unit, modifier: Modifier?, viewModel: Any?, composer: Composer, changed: Int, defaults: Int) {
        invokeComposable({ ActionButtonSheet(modifier ?: Modifier, callback) }, composer, changed)
    }
}
