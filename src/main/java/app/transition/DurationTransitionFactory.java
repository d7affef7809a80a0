/*
 * Chooses between an instant and an animated transition for each request. A request that is not a
 * SuccessState, or a SuccessState whose mode is 1, gets an ImmediateTransition. Any other success
 * gets a DurationTransition with the stored duration and isReversed, which is always false here.
 * Equality and hash use both of these fields.
 */
package app.transition;

import state.FinalState;
import state.SuccessState;

public final class DurationTransitionFactory implements TransitionFactory {
    public final int durationMillis;
    public final boolean isReversed;

    public DurationTransitionFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        this.isReversed = false;
        // Rejects a duration of zero or less with IllegalArgumentException. DurationTransition
        // repeats this check, so it never throws for the duration when built by this factory.
        if (durationMillis > 0) {
            return;
        }
        throw new IllegalArgumentException("durationMillis must be > 0.".toString());
    }

    @Override // app.transition.TransitionFactory
    public final Transition createTransition(DrawableTarget target, FinalState request) {
        if (!(request instanceof SuccessState)) {
            return new ImmediateTransition(target, request);
        }
        // A success state in mode 1 is shown without animation.
        if (((SuccessState) request).mode == 1) {
            return new ImmediateTransition(target, request);
        }
        // isReversed is passed as the crossFade argument of DurationTransition.
        return new DurationTransition(target, request, this.durationMillis, this.isReversed);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DurationTransitionFactory)) {
            return false;
        }
        DurationTransitionFactory durationTransitionFactory = (DurationTransitionFactory) other;
        return this.durationMillis == durationTransitionFactory.durationMillis && this.isReversed == durationTransitionFactory.isReversed;
    }

    @Override
    public final int hashCode() {
        // For example, durationMillis 100 with false gives 100*31 + Boolean.hashCode(false) = 3100
        // + 1237 = 4337.
        return (Integer.hashCode(this.durationMillis) * 31) + Boolean.hashCode(this.isReversed);
    }
}
