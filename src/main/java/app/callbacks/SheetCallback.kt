package app.callbacks

import ui.sheet.FilterController
import ui.sheet.SheetStateHolder

/** Back pressed while the filter sheet is expanded (kind 20): the sheet's close action. */
class SheetCallback(
    @Suppress("unused") private val kind: Int,
    private val state: FilterController,
) : () -> Unit {
    override fun invoke() {
        (state as SheetStateHolder).onQuaternaryAction.invoke()
    }
}
