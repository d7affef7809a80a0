/*
 * Coroutine body that turns the login sheet view model's pending action state into a
 * FavoriteAction and hands it to the view model's favoriteActions handler. invoke builds a fresh
 * instance bound to the same view model through create, then runs invokeSuspend once with Unit.
 * The body never suspends, so that single call does all the work.
 */
package app.login;

import kotlin.NoWhenBranchMatchedException;


import app.navigation9.FavoriteAction;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import com.torrodex.outdoor.lorreren.ui.login.LoginBottomSheetViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LoginSheetActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginBottomSheetViewModel viewModel;

    public LoginSheetActionContinuation(LoginBottomSheetViewModel model, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        viewModel = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoginSheetActionContinuation(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoginSheetActionContinuation lambda =
                (LoginSheetActionContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before any action is dispatched.
        kotlin.ResultKt.throwOnFailure(result);
        LoginBottomSheetViewModel viewModel = this.viewModel;
        // Runs the action that was pending when the login sheet was opened.
        int ordinal = viewModel.actionState.ordinal();
        FavoriteAction action;
        // Maps by position: ordinal 0 gives DOWNLOAD, 1 gives START, 2 gives FAVORITE, and any
        // other ordinal throws NoWhenBranchMatchedException.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                action = FavoriteAction.FAVORITE;
            } else {
                action = FavoriteAction.START;
            }
        } else {
            action = FavoriteAction.DOWNLOAD;
        }
        viewModel.favoriteActions.onFavoriteAction(action);
        return Unit.INSTANCE;
    }
}
