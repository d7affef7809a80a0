/*
 * Runs one coroutine step that, while an isOpen State holds true, resets the controller's sheet to
 * its initialSheet via setSheet. The controller is treated as a SheetStateHolder. create rebuilds
 * the effect from the captured controller and state, and invoke runs the step at once and returns
 * its result. The step never suspends and completes with Unit.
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

public final class SheetOpenEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State $isOpen;
    public final FilterController $controller;

    public SheetOpenEffect(FilterController filterController, State state, Continuation continuation) {
        super(2, continuation);
        this.$controller = filterController;
        this.$isOpen = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SheetOpenEffect(this.$controller, this.$isOpen, (Continuation<? super SheetOpenEffect>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        SheetOpenEffect sheetOpenEffectCreate = (SheetOpenEffect) create((CoroutineScope) obj, (Continuation<? super SheetOpenEffect>) obj2);
        return sheetOpenEffectCreate.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A failed Result passed in on resume is rethrown here before any state is read.
        ResultKt.throwOnFailure(value);
        ImmutableList result = FilterSections.difficultyLevels;
        // isOpen must hold a Boolean. When it is false, the sheet is left as it is.
        if (((Boolean) this.$isOpen.getValue()).booleanValue()) {
            // The cast throws ClassCastException if the controller is another FilterController;
            // the holder's own initialSheet is what gets restored.
            SheetStateHolder holder = (SheetStateHolder) this.$controller;
            holder.setSheet(holder.initialSheet);
        }
        return Unit.INSTANCE;
    }
}
