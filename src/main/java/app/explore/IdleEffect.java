/*
 * Stateless effect shared through one instance; renders as empty text and maps any state to a new
 * EmptyMarkerFlow's invoke result.
 */
package app.explore;

public final class IdleEffect implements Effect {
    public static final IdleEffect instance = new IdleEffect();

    @Override
    public final String toText(Object mapState) {
        return "";
    }

    @Override
    public final Object mapSuspending(
            Object mapState,
            kotlin.coroutines.Continuation completion
    ) {
        return new EmptyMarkerFlow().invoke();
    }
}
