/*
 * Recomputes the filter count from the sheet's current selection each time this lambda runs, and
 * draws it through FilterSheetHeader.
 */
package app.explore.filter;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import routes.FiltersUiModel;
import ui.sheet.FilterController;
import ui.sheet.SheetStateHolder;

/**
 * The filter sheet's top bar: its title, the count of filters picked on the sheet (the sport
 * counts one, each difficulty, duration and length one).
 */
public final class FilterSheetContent implements Function2<Composer, Integer, Unit> {
    public final FilterController state;
    public final Function0 bottomSheetExpansionProgression;
    public final float scrollPercentage;

    public FilterSheetContent(FilterController state, Function0 bottomSheetExpansionProgression, float scrollPercentage) {
        this.state = state;
        this.bottomSheetExpansionProgression = bottomSheetExpansionProgression;
        this.scrollPercentage = scrollPercentage;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The body is skipped only when changed masked with 11 equals 2 and the composer allows
        // skipping. For example, changed 2 skips and changed 3 runs.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // state must also be a SheetStateHolder, or this cast throws.
        FiltersUiModel sheet = ((SheetStateHolder) this.state).getSheet();
        // For example, a sport, two difficulties, no duration and one length give 1 + 2 + 0 + 1 =
        // 4. With nothing picked the count is 0, so the header shows the plain label.
        int count = (sheet.sportType != null ? 1 : 0) + sheet.difficulties.size() + sheet.durationRanges.size() + sheet.lengthRanges.size();
        FilterOptionChipsKt.FilterSheetHeader(count, composer, 0);
        return Unit.INSTANCE;
    }
}
