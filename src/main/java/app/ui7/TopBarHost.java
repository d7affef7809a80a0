/*
 * Replays one AppBarSurfaces.SurfaceWithContent call for Compose. The constructor saves that
 * call's arguments and flags. invoke calls the static function again on whatever composer the
 * restart scope supplies.
 */
package app.ui7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.collections.immutable.ImmutableList;

import searchbar.SearchBarColors;

/** Recomposes {@link AppBarSurfaces#SurfaceWithContent} with the arguments it was last called with. */
public final class TopBarHost implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final String text;
    private final SearchBarColors colors;
    private final Function3 content;
    private final ImmutableList items;
    private final float elevation;
    private final int changed;
    private final int defaults;

    /** The last argument is the restart kind; SurfaceWithContent has one (0). */
    public TopBarHost(Modifier modifier, String text, SearchBarColors colors, Function3 content, ImmutableList items, float elevation, int changed, int defaults, int kind) {
        // kind is not stored, because with a single restart kind there is nothing to choose
        // between.
        this.modifier = modifier;
        this.text = text;
        this.colors = colors;
        this.content = content;
        this.items = items;
        this.elevation = elevation;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The Integer from Compose is ignored. The saved changed flags, with bit 0 set, pass
        // through updateChangedFlags, while content, items and elevation go back exactly as saved.
        AppBarSurfaces.SurfaceWithContent(modifier, text, colors, content, items, elevation, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
