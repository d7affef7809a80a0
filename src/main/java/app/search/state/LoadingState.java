/*
 * Stateless search state with one shared instance, equal only by identity.
 */
package app.search.state;

public final class LoadingState implements SearchState {
    public static final LoadingState instance = new LoadingState();
}
