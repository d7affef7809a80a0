/*
 * Stores the arguments of one run of the filter expansion sheet so that Compose can call it again
 * when its scope restarts. Each invoke passes the same progress callback, scroll percentage,
 * controller, modifier and default mask back into FilterSections.expansionSheet, together with the
 * composer it is given.
 */
package app.recompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.explore.filter.FilterSections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.sheet.FilterController;

/** Restart of the filter sheet (FilterSections.expansionSheet) with the arguments of its last run. */
public final class SheetRecompose implements Function2<Composer, Integer, Unit> {
    public final Function0 bottomSheetExpansionProgression;
    public final float scrollPercentage;
    public final FilterController state;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public SheetRecompose(Function0 bottomSheetExpansionProgression, float scrollPercentage, FilterController state, Modifier modifier, int changed, int defaults) {
        this.bottomSheetExpansionProgression = bottomSheetExpansionProgression;
        this.scrollPercentage = scrollPercentage;
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The low bit added to the stored changed mask asks for a forced run, and
        // updateChangedFlags adapts the mask before it is passed on; the integer argument is not
        // read.
        FilterSections.expansionSheet(this.bottomSheetExpansionProgression, this.scrollPercentage, this.state, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
