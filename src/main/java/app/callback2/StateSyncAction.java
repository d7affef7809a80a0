/*
 * Runs a callback on the falling edge of the scroll model's active flag: when the flag now reads
 * false but the shared boolean state says it was true, the action fires. Each run then copies the
 * current flag into that state, so the next run compares against what this run saw.
 */
package app.callback2;

import app.content.ScrollModel;
import app.content.ScrollModelHolder;

import app.logging.ViewUtils;

import compose.lambdas.BooleanState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StateSyncAction extends SuspendLambda implements Function2 {
    public final Function0 action;
    public final ScrollModelHolder scrollModelHolder;
    public final BooleanState previous$delegate;

    public StateSyncAction(ScrollModelHolder scrollModelHolder, Function0 function0, BooleanState booleanState, Continuation continuation) {
        super(2, continuation);
        this.scrollModelHolder = scrollModelHolder;
        this.action = function0;
        this.previous$delegate = booleanState;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new StateSyncAction(this.scrollModelHolder, this.action, this.previous$delegate, continuation);
    }

    /**
     * Builds a fresh copy for the given scope, runs its body once with Unit and returns Unit
     * whatever the body produced.
     */
    public final Object invoke(Object obj, Object obj2) {
        StateSyncAction stateSyncAction = (StateSyncAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateSyncAction.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        ViewUtils.unwrapOrThrow(obj);
        ScrollModel scrollModel = (ScrollModel) this.scrollModelHolder;
        // Fires only on a true-to-false change: previous true and flag false runs the action,
        // while false to false, true to true or false to true do nothing.
        if (!((Boolean) scrollModel.activeFlag.getValue()).booleanValue() && ((Boolean) this.previous$delegate.getValue()).booleanValue()) {
            this.action.invoke();
        }
        // The flag is stored after the check; storing it first would make previous always match
        // the flag, so no change would ever be seen.
        this.previous$delegate.setValue(((Boolean) scrollModel.activeFlag.getValue()).booleanValue());
        return Unit.INSTANCE;
    }
}
