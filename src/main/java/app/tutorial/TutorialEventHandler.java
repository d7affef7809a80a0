package app.tutorial;

import app.logging.ViewUtils;

import i70.w_2;

import v70.a_2;

/**
 * Routes each TutorialEvent to its callback.
 */
public final class TutorialEventHandler extends o70.i_2 implements v70.e_2 {
    public Object event;
    public final a_2 onOpenLogin;
    public final a_2 onOpenNext;

    public TutorialEventHandler(a_2 onOpenLogin, a_2 onOpenNext, m70.e_2 continuation) {
        super(2, continuation);
        this.onOpenLogin = onOpenLogin;
        this.onOpenNext = onOpenNext;
    }

    @Override
    public final m70.e_2 create(Object obj, m70.e_2 continuation) {
        TutorialEventHandler tutorialEventHandler = new TutorialEventHandler(this.onOpenLogin, this.onOpenNext, continuation);
        // The event travels on the new instance, so invoke must go through create before
        // invokeSuspend reads it.
        tutorialEventHandler.event = obj;
        return tutorialEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TutorialEventHandler tutorialEventHandler = (TutorialEventHandler) create((TutorialEvent) obj, (m70.e_2) obj2);
        w_2 unit = w_2.a;
        tutorialEventHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.unwrapOrThrow(obj);
        int ordinal = ((TutorialEvent) this.event).ordinal();
        // Ordinal 0 is OPEN_LOGIN and 1 is OPEN_NEXT. Any other ordinal does nothing, and a null
        // event throws.
        if (ordinal == 0) {
            this.onOpenLogin.invoke();
        } else if (ordinal == 1) {
            this.onOpenNext.invoke();
        }
        return w_2.a;
    }
}
