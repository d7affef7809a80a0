package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.explore.filter.FilterSections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart of the filter sheet's button row when its scope is invalidated: runs it again with the
 * arguments of its last run, the changed mask marked as forced (kind 8 FilterSections.actionButtons,
 * 9 actionButtonsDefault).
 */
public final class ActionRecompose implements Function2<Composer, Integer, Unit> {
    public final Function0 onClear;
    public final Function0 onValidate;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final int kind;

    public ActionRecompose(Function0 onClear, Function0 onValidate, Modifier modifier, int changed, int defaults, int kind) {
        this.onClear = onClear;
        this.onValidate = onValidate;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        int forced = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.kind == 8) {
            FilterSections.actionButtons(forced, this.defaults, composer, this.modifier, this.onClear, this.onValidate);
        } else {
            FilterSections.actionButtonsDefault(forced, this.defaults, composer, this.modifier, this.onClear, this.onValidate);
        }
        return Unit.INSTANCE;
    }
}
