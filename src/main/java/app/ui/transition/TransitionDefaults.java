package app.ui.transition;

import compose.lambdas.q3_2;

public abstract class TransitionDefaults {
    /**
     * Single instance shared by every use, built from DefaultTransitionFactory.INSTANCE.
     */
    public static final q3_2 defaultTransition = new q3_2(DefaultTransitionFactory.INSTANCE);
}
