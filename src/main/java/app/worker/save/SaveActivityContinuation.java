/*
 * Lets SaveActivityWorker.saveActivity resume after a suspension. invokeSuspend stores the outcome
 * in result, sets the sign bit of stateBits and calls saveActivity again with this object.
 */
package app.worker.save;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrodex.outdoor.navigation.data.worker.SaveActivityWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveActivityContinuation extends ContinuationImpl {

    @Nullable
    public Object result;

    public int stateBits;

    public final SaveActivityWorker worker;

    public final @Nullable Object invokeSuspend(@NonNull Object $result) {
        this.result = $result;
        // OR keeps any lower bits already set in stateBits.
        this.stateBits |= Integer.MIN_VALUE;
        return this.worker.saveActivity(this);
    }

    public SaveActivityContinuation(SaveActivityWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

}
