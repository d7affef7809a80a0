/*
 * Runs one coroutine step that reads an isOpen State and, only while it holds true, invokes the
 * controller's onTertiaryAction. The controller is treated as a SheetStateHolder. create rebuilds
 * the effect from the captured controller and state, and invoke runs the step straight away and
 * returns its result. The step never suspends and always completes with Unit.
 */
package app.explore.filter;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import ui.sheet.FilterController;
import ui.sheet.SheetStateHolder;

import androidx.compose.runtime.State;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SheetDismissEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State $isOpen;
    public final FilterController $controller;

    public SheetDismissEffect(FilterController filterController, State state, Continuation continuation) {
        super(2, continuation);
        this.$controller = filterController;
        this.$isOpen = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SheetDismissEffect(this.$controller, this.$isOpen, (Continuation<? super SheetDismissEffect>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // invoke returns whatever invokeSuspend returns, which is always Unit here.
        SheetDismissEffect sheetDismissEffectCreate = (SheetDismissEffect) create((CoroutineScope) obj, (Continuation<? super SheetDismissEffect>) obj2);
        return sheetDismissEffectCreate.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Kotlin's throwOnFailure rethrows the exception if the resumed value is a failed Result,
        // so the body runs only on success.
        ResultKt.throwOnFailure(value);
        ImmutableList result = FilterSections.difficultyLevels;
        // The State value is cast to Boolean, and the controller cast throws ClassCastException if
        // it is not a SheetStateHolder. When isOpen is false the step does nothing.
        if (((Boolean) this.$isOpen.getValue()).booleanValue()) {
            (((SheetStateHolder) this.$controller).onTertiaryAction).invoke();
        }
        return Unit.INSTANCE;
    }
}
