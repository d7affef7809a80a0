/*
 * Stateless effect shared through one instance; renders as empty text and maps any state to a new
 * NullMarkerFlow's invoke result.
 */
package app.explore;

public final class ResetEffect implements Effect {
    public static final ResetEffect instance = new ResetEffect();

    @Override
    public final String toText(Object mapState) {
        return "";
    }

    @Override
    public final Object mapSuspending(
            Object mapState,
            kotlin.coroutines.Continuation completion
    ) {
        return new NullMarkerFlow().invoke();
    }
}
