package app.navigation.ui;

/**
 * The dialog shown over the navigation screen; {@link IdleNavigationState} when there is none.
 */
public interface RouteUiState {
}
