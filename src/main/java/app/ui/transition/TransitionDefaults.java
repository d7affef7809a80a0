package app.ui.transition;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class TransitionDefaults {
    /**
     * Single instance shared by every use, built from DefaultTransitionFactory.INSTANCE.
     */
    public static final ProvidableCompositionLocal defaultTransition = new ProvidableCompositionLocal(DefaultTransitionFactory.INSTANCE);
}
