/*
 * Holds the title, modifier and masks of one run of a filter sheet section title, so Compose can
 * rerun FilterSections.sectionTitle with them when its scope restarts.
 */
package app.recompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.explore.filter.FilterSections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart of a filter sheet section title (kind 3) with the arguments of its last run. */
public final class TitleRecompose implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final int kind;

    public TitleRecompose(String title, Modifier modifier, int changed, int defaults, int kind) {
        this.title = title;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // As in the sheet restart, the low bit forces the rerun and the composer comes from the
        // caller; the integer argument goes unread.
        FilterSections.sectionTitle(this.title, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
