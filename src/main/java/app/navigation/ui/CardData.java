package app.navigation.ui;

/**
 * The off-route bottom sheet of the navigation screen; {@link NoopNavigationState} when hidden.
 */
public interface CardData {
}
