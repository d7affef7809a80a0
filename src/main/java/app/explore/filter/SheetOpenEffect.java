package app.explore.filter;

import app.logging.ViewUtils;

import app.profile.settings.CoroutineScope;

import app.ui.Continuation;

import ui.sheet.FilterController;
import ui.sheet.SheetStateHolder;

import compose.lambdas.State;

import collections.PhotoUriList;

import core.Unit;

import coroutines.SuspendLambda;

import functions.Function2;

/**
 * When $isOpen reads true, puts the sheet back to its initialSheet; otherwise it does nothing.
 */
public final class SheetOpenEffect extends SuspendLambda implements Function2 {
    public final State $isOpen;
    public final FilterController $controller;

    public SheetOpenEffect(FilterController filterController, State state, Continuation<? super SheetOpenEffect> continuation) {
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
        // Unlike ExpansionObserver, the result of invokeSuspend is passed back to the caller.
        return sheetOpenEffectCreate.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ViewUtils.unwrapOrThrow(value);
        PhotoUriList result = FilterSections.activityTypes;
        if (((Boolean) this.$isOpen.getValue()).booleanValue()) {
            // $controller must be a SheetStateHolder here, or the cast throws; the cast only runs
            // when open.
            SheetStateHolder holder = (SheetStateHolder) this.$controller;
            holder.setSheet(holder.initialSheet);
        }
        return Unit.INSTANCE;
    }
}
