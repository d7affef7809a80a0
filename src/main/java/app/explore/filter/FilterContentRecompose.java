/*
 * Holds every argument of one run of the filter sheet's sections column so that Compose can call
 * it again on its own. The constructor stores each argument in the final field of the same name.
 * invoke later passes those fields back in the same order with the composer it is handed, so the
 * restarted column sees exactly the inputs of the run it replaces.
 */
package app.explore.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.layout.ContentPadding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.ImmutableSet;
import route2.SportType;

/** Restart of the filter sheet's sections column (FilterSections.filterContent) with its last arguments. */
public final class FilterContentRecompose implements Function2<Composer, Integer, Unit> {
    public final ContentPadding contentPadding;
    public final SportType selectedSport;
    public final Function1 onSportSelected;
    public final ImmutableSet selectedDifficulties;
    public final Function1 onDifficultySelected;
    public final ImmutableSet selectedDurations;
    public final Function1 onDurationSelected;
    public final ImmutableSet selectedLengths;
    public final Function1 onLengthSelected;
    public final Modifier modifier;
    /**
     * changed and defaults are the bit masks of the original call. defaults goes back untouched,
     * so a modifier left out of the first run stays left out on restart.
     */
    public final int changed;
    public final int defaults;

    public FilterContentRecompose(ContentPadding contentPadding, SportType selectedSport, Function1 onSportSelected, ImmutableSet selectedDifficulties, Function1 onDifficultySelected,
            ImmutableSet selectedDurations, Function1 onDurationSelected, ImmutableSet selectedLengths, Function1 onLengthSelected, Modifier modifier, int changed, int defaults) {
        this.contentPadding = contentPadding;
        this.selectedSport = selectedSport;
        this.onSportSelected = onSportSelected;
        this.selectedDifficulties = selectedDifficulties;
        this.onDifficultySelected = onDifficultySelected;
        this.selectedDurations = selectedDurations;
        this.onDurationSelected = onDurationSelected;
        this.selectedLengths = selectedLengths;
        this.onLengthSelected = onLengthSelected;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // ORing in 1 before updateChangedFlags makes the restarted call run its body rather than
        // skip it. The Integer argument is not used.
        FilterSections.filterContent(this.contentPadding, this.selectedSport, this.onSportSelected, this.selectedDifficulties, this.onDifficultySelected, this.selectedDurations,
                this.onDurationSelected, this.selectedLengths, this.onLengthSelected, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
