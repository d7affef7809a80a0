package app.reviews;

public final class LoginChangedEffect extends o70.i_2 implements v70.e_2 {
    public Object event;
    public final v70.a_2 action;

    public LoginChangedEffect(v70.a_2 function0, m70.e_2 continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final m70.e_2 create(Object obj, m70.e_2 continuation) {
        LoginChangedEffect loginChangedEffect = new LoginChangedEffect(this.action, continuation);
        // create must store the incoming action. Without it, event stays null and the check below
        // never matches.
        loginChangedEffect.event = obj;
        return loginChangedEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoginChangedEffect loginChangedEffect = (LoginChangedEffect) create((ReviewsAction) obj, (m70.e_2) obj2);
        i70.w_2 unit = i70.w_2.a;
        loginChangedEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ay.h_2.x0(obj);
        // action runs only when the event matches LOGIN_CHANGED; every other ReviewsAction does
        // nothing.
        if (ak.h_2.n((ReviewsAction) this.event, ReviewsEvent.LOGIN_CHANGED)) {
            this.action.invoke();
        }
        return i70.w_2.a;
    }
}
