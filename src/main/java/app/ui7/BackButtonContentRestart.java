/*
 * Captures one BackButtonContent call so Compose can rerun it when the restart scope that call
 * left behind is invalidated. The constructor saves the receiver, every argument and both flag
 * words, and invoke repeats the call on whatever composer it is handed. No state is shared with
 * other classes.
 */
package app.ui7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import searchbar.SearchBarColors;

/** Recomposes {@link BackButtons#BackButtonContent} with the arguments it was last called with. */
public final class BackButtonContentRestart implements Function2<Composer, Integer, Unit> {
    private final BackButtons receiver;
    private final Painter icon;
    private final String contentDescription;
    private final Function0 onClick;
    private final Modifier modifier;
    private final boolean enabled;
    private final SearchBarColors colors;
    private final int changed;
    private final int defaults;

    /**
     * Each field is set once here and never changed, so every replay repeats the same icon,
     * description, click action and colours.
     */
    public BackButtonContentRestart(BackButtons receiver, Painter icon, String contentDescription, Function0 onClick, Modifier modifier, boolean enabled, SearchBarColors colors, int changed, int defaults) {
        this.receiver = receiver;
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The Integer from Compose is ignored. The saved changed flags get bit 0 set and pass
        // through updateChangedFlags. The defaults mask is passed unchanged, so omitted parameters
        // take their defaults again.
        receiver.BackButtonContent(icon, contentDescription, onClick, modifier, enabled, colors, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
