/*
 * Builds a TransitionArgs from the target's current drawable, the request's value and timing, the
 * duration and two flags, then hands it to the target. A SuccessState goes to setFinal, a
 * ResultState goes to setResult, and any other FinalState goes nowhere. The constructor assigns
 * all fields and only then rejects a duration that is not positive.
 */
package app.transition;

import drawable.TransitionArgs;
import state.FinalState;
import state.ResultState;
import state.SuccessState;

public final class DurationTransition implements Transition {
    public final boolean crossFade;
    public final int durationMillis;
    public final DrawableTarget target;
    public final FinalState request;

    public DurationTransition(DrawableTarget target, FinalState request, int durationMillis, boolean crossFade) {
        this.target = target;
        this.request = request;
        this.durationMillis = durationMillis;
        this.crossFade = crossFade;
        // Zero or a negative duration throws IllegalArgumentException, so the object is never
        // returned.
        if (durationMillis > 0) {
            return;
        }
        throw new IllegalArgumentException("durationMillis must be > 0.".toString());
    }

    @Override // transition.Transition
    public final void start() {
        // The fifth argument is true unless the request is a SuccessState with cached set. For
        // example, a cached success gives false and a ResultState gives true. The arguments are
        // built before the type check, so getDrawable and getConfig run even when neither branch
        // applies.
        TransitionArgs transitionArgs = new TransitionArgs(this.target.getDrawable(), this.request.getValue(), this.request.getConfig().timing, this.durationMillis, !(this.request instanceof SuccessState) || !((SuccessState) this.request).cached, this.crossFade);
        FinalState finalState = this.request;
        if (finalState instanceof SuccessState) {
            this.target.setFinal(transitionArgs);
        } else if (finalState instanceof ResultState) {
            this.target.setResult(transitionArgs);
        }
    }
}
