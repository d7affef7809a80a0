/*
 * Coroutine body that takes the route id from the shared view model's navigation arguments and
 * hands it to the screen view model by launching UpdateRouteIdCoroutine in that view model's
 * scope. The launch is fire-and-forget: this body returns as soon as the child is started. The
 * child writes the id into the view model's errorMessage flow later.
 */
package app.lorreren;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel;
import com.torrodex.outdoor.lorreren.ui.LorreRenViewModel;

public final class LoadLorreRenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LorreRenViewModel viewModel;
    public final LorreRenSharedViewModel sharedViewModel;

    public LoadLorreRenCoroutine(LorreRenViewModel viewModel, LorreRenSharedViewModel sharedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.sharedViewModel = sharedViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadLorreRenCoroutine(this.viewModel, this.sharedViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadLorreRenCoroutine loadLorreRenCoroutine = (LoadLorreRenCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loadLorreRenCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Read when this body runs, not when the coroutine was created.
        String routeId = this.sharedViewModel.routeArgs.routeId;
        LorreRenViewModel viewModel = this.viewModel;
        // A null routeId fails here, before anything is launched.
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        // Launched in the view model's own scope, so the update is not a child of this coroutine
        // and is cancelled with the view model rather than with this body.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateRouteIdCoroutine(viewModel, routeId, null));
        return Unit.INSTANCE;
    }
}
