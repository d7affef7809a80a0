package app.views

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalLayoutDirection
import app.explore.filter.FilterSections
import app.layout.ContentPadding
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import route2.SportType
import routes.FiltersUiModel
import ui.sheet.FilterController
import ui.sheet.SheetStateHolder

/**
 * The filter sheet's body (kind 7): its sections over the sheet model of the state holder. The
 * sport picked again is dropped (one sport or none); a difficulty, duration or length picked is
 * added, or removed when it was picked.
 */
class StateBodyLambda(
    @Suppress("unused") private val kind: Int,
    private val state: FilterController,
) : (PaddingValues, Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val holder = state as SheetStateHolder
        val sheet = holder.getSheet()
        FilterSections.filterContent(
            ContentPadding.of(padding, composer.consume(LocalLayoutDirection)),
            sheet.sportType,
            { sport: Any? -> holder.setSheet(FiltersUiModel.copy(sheet, if (sport == sheet.sportType) null else sport as SportType, null, null, null, 14)) },
            sheet.difficulties.toImmutableSet(),
            { difficulty: Any? -> holder.setSheet(FiltersUiModel.copy(sheet, null, toggled(sheet.difficulties, difficulty), null, null, 13)) },
            sheet.durationRanges.toImmutableSet(),
            { range: Any? -> holder.setSheet(FiltersUiModel.copy(sheet, null, null, toggled(sheet.durationRanges, range), null, 11)) },
            sheet.lengthRanges.toImmutableSet(),
            { range: Any? -> holder.setSheet(FiltersUiModel.copy(sheet, null, null, null, toggled(sheet.lengthRanges, range), 7)) },
            null,
            composer,
            0,
            0x200,
        )
    }

    /** [list] with [item] added, or without it when it held it. */
    private fun toggled(list: ImmutableList<*>, item: Any?): ImmutableList<Any?> =
        (if (item in list) list - item else list + item).toImmutableList()
}
