/*
 * A two-argument suspend lambda that launches a ViewModelScopeTask in the view model's coroutine
 * scope and returns at once. invoke gets a fresh instance from create, so each call has its own
 * state, then runs invokeSuspend. invokeSuspend rethrows a failed result, launches with the
 * default start and an empty context, and returns Unit without waiting for the task.
 */
package app.lorreren;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.lifecycle.ViewModelKt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel;

public final class LaunchViewModelScopeAction extends SuspendLambda implements Function2 {

    public final LorreRenSharedViewModel viewModel;

    public LaunchViewModelScopeAction(@NonNull final LorreRenSharedViewModel viewModel, @Nullable Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public final Continuation create(Object value, @NonNull Continuation continuation) {
        return new LaunchViewModelScopeAction(viewModel, continuation);
    }

    @Nullable
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores the scope argument and keeps only the view model and the continuation.
        return ((LaunchViewModelScopeAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        // A failed resume result is rethrown here, so the task is not launched.
        ResultKt.throwOnFailure(result);

        // Starts the task in the view model's coroutine scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelScopeTask(viewModel, null));
        return Unit.INSTANCE;
    }
}
