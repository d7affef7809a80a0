package app.explore;

public final class IdleEffect implements Effect {
    /**
     * Single shared instance. With no equals override, comparison is by identity.
     */
    public static final IdleEffect instance = new IdleEffect();

    @Override
    public final String toText(Object mapState) {
        return "";
    }

    @Override
    public final Object invokeSuspending(
            Object mapState,
            kotlin.coroutines.Continuation completion
    ) {
        return new p80.l_2(new EmptyMarkerFlow(2, null));
    }
}
