package app.state;

/**
 * A state of the thanks bottom sheet's event stream; ActionCoroutine compares the states it
 * receives with IdleState.
 */
public interface State {
}
