/*
 * Continuation for ProfileRepository.ensureLoggedIn. On resume it keeps the result, sets the sign
 * bit of label and calls ensureLoggedIn with itself.
 */
package app.profile4;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
    /**
     * A saved value slot carried between steps; nothing in this class reads or writes it.
     */
    public Object L$0;
    public Object result;
    public int label;
    public final ProfileRepository owner;

    public SecondStepContinuation(ProfileRepository profileRepository, Continuation<? super SecondStepContinuation> continuation) {
        super(continuation);
        this.owner = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.ensureLoggedIn(this);
    }
}
