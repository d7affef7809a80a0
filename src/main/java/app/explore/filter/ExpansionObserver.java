/*
 * Runs a single non-suspending coroutine step that reports the current page of a DataStoreImpl to
 * a callback. It does this only when the current page equals the value held in that store's
 * pageState and a SelectedRoutes was supplied. create copies the three captured values into a
 * fresh instance for each start. invoke casts its arguments to a scope and continuation, runs the
 * step at once, and returns Unit.
 */
package app.explore.filter;

import app.logging.ViewUtils;

import app.profile.settings.CoroutineScope;

import app.ui.Continuation;

import pager.DataStoreImpl;

import core.Unit;

import coroutines.SuspendLambda;

import routes.SelectedRoutes;

import functions.Function1;
import functions.Function2;

public final class ExpansionObserver extends SuspendLambda implements Function2 {
    public final Function1 $onChanged;
    public final SelectedRoutes $pagerState;
    public final DataStoreImpl $config;

    public ExpansionObserver(DataStoreImpl dataStoreImpl, SelectedRoutes selectedRoutes, Function1 function1, Continuation<? super ExpansionObserver> continuation) {
        super(2, continuation);
        this.$config = dataStoreImpl;
        this.$pagerState = selectedRoutes;
        this.$onChanged = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectedRoutes selectedRoutes = this.$pagerState;
        Function1 function1 = this.$onChanged;
        return new ExpansionObserver(this.$config, selectedRoutes, function1, (Continuation<? super ExpansionObserver>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast to CoroutineScope, so any other type throws
        // ClassCastException. The result of invokeSuspend is discarded and Unit is returned.
        ExpansionObserver expansionObserverCreate = (ExpansionObserver) create((CoroutineScope) obj, (Continuation<? super ExpansionObserver>) obj2);
        Unit unit = Unit.INSTANCE;
        expansionObserverCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.unwrapOrThrow(obj);
        DataStoreImpl currentPage = this.$config;
        // Report the page once the current page matches the tracked page state
        if (currentPage.getCurrentPage() == ((Number) currentPage.pageState.getValue()).intValue() && this.$pagerState != null) {
            Function1 onChanged = this.$onChanged;
            onChanged.invoke(new Integer(currentPage.getCurrentPage()));
        }
        return Unit.INSTANCE;
    }
}
