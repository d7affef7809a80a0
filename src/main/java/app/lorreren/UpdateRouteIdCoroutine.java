/*
 * Coroutine body that stores a route id in the view model's errorMessage flow, where the tracking
 * coroutines read it back as the route id. LoadLorreRenCoroutine launches it in the view model's
 * scope.
 */
package app.lorreren;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.torrodex.outdoor.lorreren.ui.LorreRenViewModel;

public final class UpdateRouteIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LorreRenViewModel viewModel;
    public final String routeId;

    public UpdateRouteIdCoroutine(LorreRenViewModel viewModel, String routeId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.routeId = routeId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UpdateRouteIdCoroutine(this.viewModel, this.routeId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UpdateRouteIdCoroutine updateRouteIdCoroutine = (UpdateRouteIdCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updateRouteIdCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableStateFlow routeIdFlow = this.viewModel.errorMessage;
        Object current;
        // Retries until compareAndSet succeeds; the new value ignores the old one, so the result
        // equals a plain assignment. Writing an id equal to the current one changes nothing and
        // does not notify collectors.
        do {
            current = routeIdFlow.getValue();
        } while (!routeIdFlow.compareAndSet(current, this.routeId));
        return Unit.INSTANCE;
    }
}
