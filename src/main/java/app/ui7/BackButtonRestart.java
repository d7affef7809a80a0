/*
 * Keeps the arguments of one BackButton call so Compose can rerun it as that call's restart scope.
 * The constructor stores them, and invoke replays them on the composer it receives.
 */
package app.ui7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import searchbar.SearchBarColors;

/** Recomposes {@link BackButtons#BackButton} with the arguments it was last called with. */
public final class BackButtonRestart implements Function2<Composer, Integer, Unit> {
    private final BackButtons receiver;
    private final Function0 onClick;
    private final Modifier modifier;
    private final boolean enabled;
    private final SearchBarColors colors;
    private final int changed;
    private final int defaults;

    public BackButtonRestart(BackButtons receiver, Function0 onClick, Modifier modifier, boolean enabled, SearchBarColors colors, int changed, int defaults) {
        this.receiver = receiver;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Only the composer comes from the caller, and the Integer is ignored. The saved changed
        // bits get bit 0 set and go through updateChangedFlags before the replay, and defaults is
        // reused as stored.
        receiver.BackButton(onClick, modifier, enabled, colors, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
