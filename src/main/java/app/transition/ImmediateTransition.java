/*
 * Applies the request's value to the target at once, with no animation. A SuccessState goes to
 * setFinal, a ResultState goes to setResult, and any other FinalState is ignored.
 */
package app.transition;

import state.FinalState;
import state.ResultState;
import state.SuccessState;

public final class ImmediateTransition implements Transition {
    public final DrawableTarget target;
    public final FinalState request;

    public ImmediateTransition(DrawableTarget target, FinalState request) {
        this.target = target;
        this.request = request;
    }

    @Override // transition.Transition
    public final void start() {
        FinalState request = this.request;
        if (request instanceof SuccessState) {
            // A success passes its value field directly, and a result passes getValue. Neither
            // path builds a TransitionArgs or reads the drawable.
            this.target.setFinal(((SuccessState) request).value);
        } else if (request instanceof ResultState) {
            this.target.setResult(request.getValue());
        }
    }
}
