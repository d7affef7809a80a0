/*
 * Singleton UiState with no data; the newsletter state check compares values against Instance.
 */
package app.ui.newsletter;

public final class Idle extends UiState {
    public static final Idle Instance = new Idle();
}
