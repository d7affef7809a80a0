/*
 * Creates a Transition for a target and a request. DEFAULT is a shared instant factory.
 */
package app.transition;

import state.FinalState;

public interface TransitionFactory {
    public static final InstantTransitionFactory DEFAULT = new InstantTransitionFactory();

    Transition createTransition(DrawableTarget target, FinalState request);
}
