/*
 * Provides a composition local for the default transition that is compared structurally and falls
 * back to DefaultTransitionFactory when no value is provided.
 */
package app.ui.transition;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class TransitionDefaults {
    public static final ProvidableCompositionLocal defaultTransition = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), DefaultTransitionFactory.INSTANCE);
}
