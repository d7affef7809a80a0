package app.explore;

public final class ResetEffect implements Effect {
    /**
     * Single shared instance. With no equals override, comparison is by identity.
     */
    public static final ResetEffect instance = new ResetEffect();

    @Override
    public final String toText(Object mapState) {
        return "";
    }

    @Override
    public final Object invokeSuspending(
            Object mapState,
            kotlin.coroutines.Continuation completion
    ) {
        return new p80.l_2(new NullMarkerFlow(2, null));
    }
}
