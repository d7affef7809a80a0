/*
 * Idle UI state, shared as the single INSTANCE object.
 */
package state;

public final class IdleState extends UiState {
    public static final IdleState INSTANCE = new IdleState();
}
