/*
 * Keeps the arguments of one run of a filter sheet section so that the section can restart by
 * itself, and routes the restart to the section chosen by kind. The difficulty, duration and
 * length sections share one argument shape: options, the selected set, the selection callback, the
 * modifier and the two masks.
 */
package app.explore.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableSet;

/**
 * Restart of a filter sheet section with the arguments of its last run: kind 2 difficulty,
 * 3 duration, 4 length.
 */
public final class FilterSectionRecompose implements Function2<Composer, Integer, Unit> {
    public final ImmutableList options;
    public final ImmutableSet selected;
    public final Function1 onSelected;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final int kind;

    public FilterSectionRecompose(ImmutableList options, ImmutableSet selected, Function1 onSelected, Modifier modifier, int changed, int defaults, int kind) {
        this.options = options;
        this.selected = selected;
        this.onSelected = onSelected;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Bit 1 is added so the restarted section runs rather than skips. The flags are computed
        // once and shared by whichever branch runs.
        int forced = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 2:
                FilterSections.difficultySection(forced, this.defaults, composer, this.modifier, this.onSelected, this.options, this.selected);
                break;
            case 3:
                FilterSections.durationSection(forced, this.defaults, composer, this.modifier, this.onSelected, this.options, this.selected);
                break;
            // Any kind other than 2 or 3, not only 4, restarts the length section.
            default:
                FilterSections.lengthSection(forced, this.defaults, composer, this.modifier, this.onSelected, this.options, this.selected);
                break;
        }
        return Unit.INSTANCE;
    }
}
