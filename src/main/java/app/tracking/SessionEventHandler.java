/*
 * Suspendable handler that receives one SessionEvent and turns it into a call to one of three
 * callbacks. End passes its session id to onEnd, RESTART calls onRestart, and GoToCompletion
 * passes its completion id to onCompletion. DISMISS and any other event run no callback. invoke
 * builds a fresh handler through create, so each event gets its own instance, and then runs it at
 * once.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SessionEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final Function1 onCompletion;
    public final Function1 onEnd;
    public final Function0 onRestart;

    public SessionEventHandler(Function1 function1, Function0 function0, Function1 function12, Continuation continuation) {
        super(2, continuation);
        this.onEnd = function1;
        this.onRestart = function0;
        this.onCompletion = function12;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The event is kept on the new instance because invokeSuspend reads it from this.event,
        // not from its argument.
        SessionEventHandler sessionEventHandler = new SessionEventHandler(this.onEnd, this.onRestart, this.onCompletion, continuation);
        sessionEventHandler.event = obj;
        return sessionEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionEventHandler) (Object) create((SessionEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the handler is resumed with a failure result, this throws before any callback runs.
        kotlin.ResultKt.throwOnFailure(obj);
        SessionEvent sessionEvent = (SessionEvent) this.event;
        // End is tested first. RESTART and DISMISS are singletons compared with areEqual, and
        // SessionSignal does not override equals, so those two checks match only those exact
        // instances.
        if (sessionEvent instanceof End) {
            this.onEnd.invoke(new Long(((End) sessionEvent).sessionId));
        } else if (!Intrinsics.areEqual(sessionEvent, SessionSignal.DISMISS)) {
            // DISMISS needs no callback.
            if (Intrinsics.areEqual(sessionEvent, SessionSignal.RESTART)) {
                this.onRestart.invoke();
            } else if (sessionEvent instanceof GoToCompletion) {
                // The id is boxed into a Long because the callbacks are untyped Function1 values.
                this.onCompletion.invoke(new Long(((GoToCompletion) sessionEvent).completionId));
            }
        }
        return Unit.INSTANCE;
    }
}
