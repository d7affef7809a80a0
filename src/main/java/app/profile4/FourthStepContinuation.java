/*
 * Continuation that re-enters ProfileRepository.updateFirstName on resume. It stores the result,
 * sets label's sign bit, and passes null as the first argument, along with itself.
 */
package app.profile4;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FourthStepContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final ProfileRepository owner;

    public FourthStepContinuation(ProfileRepository profileRepository, Continuation<? super FourthStepContinuation> continuation) {
        super(continuation);
        this.owner = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns whatever updateFirstName returns, including a suspension marker, without
        // wrapping it.
        return owner.updateFirstName(null, this);
    }
}
