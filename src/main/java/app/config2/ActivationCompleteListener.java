/*
 * Bridges two callback styles to one suspended Kotlin continuation: a Google Play services Task
 * completion, and a parameterless callable. Each path resumes the stored continuation, with Unit
 * on success or with a failure result when the task did not succeed.
 */
package app.config2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import kotlin.Unit;

import io.didomi.sdk.functionalinterfaces.DidomiCallable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.coroutines.Continuation;

public final class ActivationCompleteListener implements OnCompleteListener<Boolean>, DidomiCallable {
    public final Continuation continuation;

    public ActivationCompleteListener(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void call() {
        // This path resumes with Unit every time, so it never reports a failure.
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        boolean isSuccessful = task.isSuccessful();
        Continuation continuation = this.continuation;
        if (isSuccessful) {
            Unit unit = Unit.INSTANCE;
            continuation.resumeWith(unit);
        } else {
            // The task's exception becomes the cause of a RemoteConfigException. Wrapping it with
            // createFailure makes the resumed coroutine throw it instead of receiving a value.
            Object failure = ResultKt.createFailure(new RemoteConfigException("Firebase remote config activation has failed", task.getException()));
            continuation.resumeWith(failure);
        }
    }
}
