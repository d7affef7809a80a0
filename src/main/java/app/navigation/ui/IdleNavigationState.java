/*
 * Two stateless shared instances of this route UI state, distinguishable only by reference
 * identity.
 */
package app.navigation.ui;

public final class IdleNavigationState implements RouteUiState {
    public static final IdleNavigationState primary = new IdleNavigationState();
    public static final IdleNavigationState secondary = new IdleNavigationState();
}
