package app.scroll;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import app.nav2.NavTabs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the bottom tab bar (kind 8 of the merged DispatchingLambda): target is the
 * NavController, argument the modifier; param is passed with bit 1 set and flags unchanged.
 */
public final class NavigationBarRestart implements Function2<Composer, Integer, Unit> {
    public final Object target;
    public final Object argument;
    public final int param;
    public final int flags;

    public NavigationBarRestart(Object target, Object argument, int param, int flags) {
        this.target = target;
        this.argument = argument;
        this.param = param;
        this.flags = flags;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        NavTabs.navigationBar((NavController) target, (Modifier) argument, composer, RecomposeScopeImplKt.updateChangedFlags(param | 1), flags);
        return Unit.INSTANCE;
    }
}
