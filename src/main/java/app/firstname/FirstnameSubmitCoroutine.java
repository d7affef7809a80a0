package app.firstname;

import com.torrodex.outdoor.login.ui.firstname.FirstnameViewModel;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that reports the first-name screen as viewed to the view model's tagging plan (the
 * login plans' "First Name Screen Viewed"; the first-name screen starts it when shown). It never
 * suspends.
 */
public final class FirstnameSubmitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FirstnameViewModel viewModel;

    public FirstnameSubmitCoroutine(FirstnameViewModel firstnameViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = firstnameViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start builds a fresh instance around the same view model, so no instance is resumed
        // twice.
        return new FirstnameSubmitCoroutine(this.viewModel, continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FirstnameSubmitCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, so the view is not tagged after an
        // error.
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.taggingPlan.onCancel();
        return Unit.INSTANCE;
    }
}
