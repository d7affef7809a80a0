package app.nav3;

import i70.w_2;

import p80.u1_2;

/**
 * Predicate for WhileSubscribedOrRetainedStrategy that receives each command as value.
 */
public final class UiStateCollector extends o70.i_2 implements v70.e_2 {
    public Object value;

    // True as long as the received command is not START.
    public final Object invokeSuspend(Object obj) {
        ay.h_2.x0(obj);
        return Boolean.valueOf((u1_2) this.value != u1_2.START);
    }

    public final m70.e_2 create(Object obj, m70.e_2 continuation) {
        // A fresh instance per call keeps value from being shared between invocations.
        UiStateCollector uiStateCollector = new UiStateCollector(2, continuation);
        uiStateCollector.value = obj;
        return uiStateCollector;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((UiStateCollector) create((u1_2) obj, (m70.e_2) obj2)).invokeSuspend(w_2.a);
    }

    public UiStateCollector(int arity, m70.e_2 continuation) {
        super(arity, continuation);
    }
}
