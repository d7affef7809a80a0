/*
 * Coroutine body that reacts to one PermissionResult per run. create stores the event on a fresh
 * instance, invoke starts it with Unit, and invokeSuspend matches the event by equality against
 * the two PermissionStateObjects singletons: one runs the onGranted callback, the other asks the
 * accompanist PermissionState to launch the system permission request.
 */
package app.profile.notification;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 onGranted;
    public final com.google.accompanist.permissions.PermissionState permissionState;
    public Object permissionEvent;

    public PermissionStateHandler(Function0 onGranted, com.google.accompanist.permissions.PermissionState permissionState, Continuation completion) {
        super(2, completion);
        this.onGranted = onGranted;
        this.permissionState = permissionState;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        PermissionStateHandler handler = new PermissionStateHandler(onGranted, permissionState, completion);
        // The event goes on the new instance, so each run sees only its own event.
        handler.permissionEvent = value;
        return handler;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((PermissionStateHandler) create((PermissionResult) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        PermissionResult state = (PermissionResult) permissionEvent;
        // Any result other than the two singletons matches neither branch, so nothing happens and
        // Unit is returned.
        if (kotlin.jvm.internal.Intrinsics.areEqual(state, PermissionStateObjects.Denied)) {
            onGranted.invoke();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(state, PermissionStateObjects.Granted)) {
            permissionState.launchPermissionRequest();
        }
        return Unit.INSTANCE;
    }
}
