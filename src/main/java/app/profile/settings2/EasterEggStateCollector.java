/*
 * Turns a reverse flag and a counter into an EasterEggState, in which the easter egg shows once
 * the counter reaches ten.
 */
package app.profile.settings2;

public final class EasterEggStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public boolean isReverse;
    public int counter;

    public EasterEggStateCollector(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Traced: a counter of 9 gives showEaster false, and 10 or more gives true; isReverse
        // passes through unchanged.
        return new EasterEggState(this.isReverse, this.counter >= 10);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts throw if the first argument is not a Boolean or the second not a Number, and a
        // fresh instance per call keeps each pair of values apart.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int intValue = ((Number) obj2).intValue();
        EasterEggStateCollector easterEggStateCollector = new EasterEggStateCollector(3, (kotlin.coroutines.Continuation) obj3);
        easterEggStateCollector.isReverse = booleanValue;
        easterEggStateCollector.counter = intValue;
        return easterEggStateCollector.invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
