package app.profile.settings2;

public final class EasterEggStateCollector extends o70.i_2 implements v70.f_2 {
    public boolean isReverse;
    public int counter;

    public EasterEggStateCollector(int arity, m70.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ay.h_2.x0(obj);
        // showEaster becomes true once counter reaches 10: 9 gives false, while 10 or more gives
        // true.
        return new EasterEggState(this.isReverse, this.counter >= 10);
    }

    @Override
    public final Object u(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int intValue = ((Number) obj2).intValue();
        // Every call builds a new instance, so no values carry over between calls.
        EasterEggStateCollector easterEggStateCollector = new EasterEggStateCollector(3, (m70.e_2) obj3);
        easterEggStateCollector.isReverse = booleanValue;
        easterEggStateCollector.counter = intValue;
        return easterEggStateCollector.invokeSuspend(i70.w_2.a);
    }
}
