/*
 * Stateless factory that always returns an ImmediateTransition. Every instance equals every other,
 * and hashCode uses the class hash, so equal instances hash alike.
 */
package app.transition;

import state.FinalState;

public final class InstantTransitionFactory implements TransitionFactory {
    @Override // app.transition.TransitionFactory
    public final Transition createTransition(DrawableTarget target, FinalState request) {
        return new ImmediateTransition(target, request);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof InstantTransitionFactory;
    }

    @Override
    public final int hashCode() {
        return InstantTransitionFactory.class.hashCode();
    }
}
