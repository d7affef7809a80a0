/*
 * Keeps the arguments of one call of FilterSections.sportSection, and when Compose invokes it with
 * a composer, runs that section again with the same sports, selection, callback and modifier, so
 * the section can be redrawn on its own.
 */
package app.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.explore.filter.FilterSections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.PersistentList;
import route2.SportType;

/** Restart of the filter sheet's sport section (kind 14) with the arguments of its last run. */
public final class SectionRecompose implements Function2<Composer, Integer, Unit> {
    public final PersistentList sports;
    public final SportType selectedSport;
    public final Function1 onSportSelected;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final int kind;

    public SectionRecompose(PersistentList sports, SportType selectedSport, Function1 onSportSelected, Modifier modifier, int changed, int defaults, int kind) {
        this.sports = sports;
        this.selectedSport = selectedSport;
        this.onSportSelected = onSportSelected;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The stored changed flags get their lowest bit set before updateChangedFlags adjusts
        // them, which Compose reads as a forced run rather than a chance to skip; defaults passes
        // on which optional parameters were left out.
        FilterSections.sportSection(this.sports, this.selectedSport, this.onSportSelected, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
