/*
 * Single shared idle State; ActionCoroutine compares against this instance, by identity, to decide
 * whether to run its action.
 */
package app.state;

public final class IdleState implements State {
    
    public static final IdleState INSTANCE = new IdleState();
}
