/*
 * Continuation for ProfileRepository.syncFromRemote. On resume it records the result, sets label's
 * sign bit while keeping the step bits, and calls syncFromRemote with itself.
 */
package app.profile4;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThirdStepContinuation extends ContinuationImpl {
    /**
     * Slots for values kept across steps; only result, label and owner are touched by this class.
     */
    public String key;
    public ProfileRepository currentOwner;
    public Object value;
    public Object result;
    public int label;
    public final ProfileRepository owner;

    public ThirdStepContinuation(ProfileRepository profileRepository, Continuation<? super ThirdStepContinuation> continuation) {
        super(continuation);
        this.owner = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.syncFromRemote(this);
    }
}
