package app.ui.newsletter;

/**
 * A state of the newsletter opt-in sheet; Idle is the state in which OnStateChangeCoroutine calls
 * back its caller.
 */
public abstract class UiState {
}
