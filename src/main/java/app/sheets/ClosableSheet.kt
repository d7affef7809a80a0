package app.sheets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import baseactivity.invokeComposable

/**
 * The GPS settings sheet ([HideSheetButton]) in the (changed, defaults, composer, modifier,
 * hideSheet) call form of the graph's registrar (app.navigation4.NavGraphRegistrar kinds 3, 6, 8,
 * 10, 14): bit 1 of defaults, or a null modifier, gives the plain modifier.
 */
object ClosableSheet {
    fun show(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, hideSheet: () -> Unit) {
        val sheetModifier = if (modifier == null || (defaults and 1) != 0) Modifier else modifier
        invokeComposable({ HideSheetButton(sheetModifier, hideSheet) }, composer, changed)
    }
}
