package app.config2;

import kotlin.jvm.internal.Intrinsics;

import app.logging.ViewUtils;

import i70.Result;
import i70.Unit;

import io.didomi.sdk.functionalinterfaces.DidomiCallable;

import jm.OnCompleteListener;
import jm.Task;

import app.ui.Continuation;

/**
 * Bridges two completion callbacks to one waiting coroutine. Each must resume it at most once.
 */
public final class ActivationCompleteListener implements OnCompleteListener, DidomiCallable {
    public final Continuation continuation;

    public ActivationCompleteListener(m70.m_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public void call() {
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
    }

    @Override
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        boolean isSuccessful = task.isSuccessful();
        Continuation continuation = this.continuation;
        if (isSuccessful) {
            Unit unit = Unit.INSTANCE;
            continuation.resumeWith(new Result(unit));
        } else {
            i70.i_2 failure = ViewUtils.wrapFailure(new com.google.android.gms.common.f_2("Firebase remote config activation has failed", task.getException()));
            continuation.resumeWith(new Result(failure));
        }
    }
}
