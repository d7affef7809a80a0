/*
 * Coroutine lambda that receives a TutorialEvent and runs the matching callback: OPEN_LOGIN calls
 * onOpenLogin and OPEN_NEXT calls onOpenNext. invoke goes through create to get a fresh instance
 * holding the event, then runs invokeSuspend on it directly and returns Unit, while both callbacks
 * are shared by every instance.
 */
package app.tutorial;


import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TutorialEventHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to TutorialEvent, so an instance built by the
     * constructor alone has no event to dispatch.
     */
    public Object event;
    public final Function0 onOpenLogin;
    public final Function0 onOpenNext;

    public TutorialEventHandler(Function0 onOpenLogin, Function0 onOpenNext, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.onOpenLogin = onOpenLogin;
        this.onOpenNext = onOpenNext;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        TutorialEventHandler tutorialEventHandler = new TutorialEventHandler(this.onOpenLogin, this.onOpenNext, continuation);
        tutorialEventHandler.event = obj;
        return tutorialEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TutorialEventHandler tutorialEventHandler = (TutorialEventHandler) create((TutorialEvent) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        tutorialEventHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Ordinal 0 is OPEN_LOGIN and 1 is OPEN_NEXT; any other ordinal runs neither callback.
        int ordinal = ((TutorialEvent) this.event).ordinal();
        if (ordinal == 0) {
            this.onOpenLogin.invoke();
        } else if (ordinal == 1) {
            this.onOpenNext.invoke();
        }
        return Unit.INSTANCE;
    }
}
