/*
 * Static composition local for search bar colors, falling back to NoTopBarColors.INSTANCE when
 * nothing is provided.
 */
package searchbar;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SearchBarLocals {
    public static final ProvidableCompositionLocal LocalSearchColors = CompositionLocalKt.staticCompositionLocalOf(NoTopBarColors.INSTANCE);
}
