package app.layout

import androidx.compose.runtime.Composer
import app.explore.filter.FilterSections
import ui.sheet.FilterController
import ui.sheet.SheetStateHolder

/** The filter sheet's bottom bar (kind 15): erase runs the sheet's secondary action, apply its primary one. */
class StateContentLambda(
    @Suppress("unused") private val kind: Int,
    private val state: FilterController,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val holder = state as SheetStateHolder
        FilterSections.actionButtonsDefault(0, 4, composer, null, holder.onSecondaryAction, holder.onPrimaryAction)
    }
}
