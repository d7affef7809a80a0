/*
 * Coroutine lambda that takes a MapAction and runs the matching callback captured at construction.
 * invoke makes a fresh instance through create, stores the action in that instance, and runs
 * invokeSuspend on it right away. OpenDisplayRoute is matched by type and forwards its routeId.
 * The four SimpleMapAction instances are matched with areEqual against the shared values, each
 * leading to one callback, and any other action does nothing.
 */
package app.map.search;

import static kotlin.jvm.internal.Intrinsics.areEqual;

import app.location5.LocationPermissionState;
import app.location5.LocationPermissions;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SharedUiState extends SuspendLambda implements Function2<Object, Object, Object> {


    public SharedUiState(
            Function1 onRouteSelected,
            Function0 onClear,
            Function0 onDismiss,
            LocationPermissions onOpenLocation,
            Function0 onRetry,
            Continuation continuation) {
        // Arity 2 counts the action and the continuation.
        super(2, continuation);

        this.onRouteSelected = onRouteSelected;
        this.onClear = onClear;
        this.onDismiss = onDismiss;
        this.onOpenLocation = onOpenLocation;
        this.onRetry = onRetry;
    }

    public final Function0 onClear;

    public final Function0 onDismiss;

    public final Function1 onRouteSelected;

    public final LocationPermissions onOpenLocation;

    public final Function0 onRetry;


    /**
     * Set only by create on the new instance; the instance built by the constructor leaves it
     * null.
     */
    public Object action;

    @Override
    public Continuation create(Object value, Continuation continuation) {
        SharedUiState state = new SharedUiState(
                onRouteSelected, onClear, onDismiss, onOpenLocation, onRetry, continuation
        );
        state.action = value;
        return state;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The cast to MapAction means an argument of any other type fails here with
        // ClassCastException.
        SharedUiState state = (SharedUiState) create((MapAction) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned directly; the body runs
        // each callback synchronously and returns Unit.
        state.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(result);

        // OpenDisplayRoute is tested first because it is the only action checked by type and the
        // only one carrying data.
        MapAction current = (MapAction) this.action;
        if (current instanceof OpenDisplayRoute) {
            String routeId = ((OpenDisplayRoute) current).routeId;
            onRouteSelected.invoke(routeId);
        } else if (areEqual(current, SimpleMapAction.clearSelection)) {
            onClear.invoke();
        } else if (areEqual(current, SimpleMapAction.dismiss)) {
            onDismiss.invoke();
        } else if (areEqual(current, SimpleMapAction.retry)) {
            ((LocationPermissionState) onOpenLocation).requestPermissions();
        } else if (areEqual(current, SimpleMapAction.backPressed)) {
            onRetry.invoke();
        }

        return Unit.INSTANCE;
    }
}
