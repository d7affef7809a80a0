/*
 * Stateless search state with one shared instance, equal only by identity.
 */
package app.search.state;

public final class IdleState implements SearchState {
    public static final IdleState instance = new IdleState();
}
