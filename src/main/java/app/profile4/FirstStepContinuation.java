/*
 * Continuation for ProfileRepository.fetchProfile. On resume it stores the incoming result, sets
 * the sign bit of label and calls fetchProfile again with itself. COROUTINE_SUSPENDED is passed
 * through unchanged; any other return is wrapped in a core.ResultKt.
 */
package app.profile4;

import kotlin.coroutines.Continuation;

import core.ResultKt;

import intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepository owner;

    public FirstStepContinuation(ProfileRepository profileRepository, Continuation<? super FirstStepContinuation> continuation) {
        super(continuation);
        this.owner = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and keeps the step number in the
        // lower bits; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object objFetchProfile = owner.fetchProfile(this);
        if (objFetchProfile == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objFetchProfile;
        }
        return new ResultKt(objFetchProfile);
    }
}
