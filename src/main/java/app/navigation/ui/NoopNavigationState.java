/*
 * Two stateless shared CardData instances, distinguishable only by reference identity.
 */
package app.navigation.ui;

public final class NoopNavigationState implements CardData {
    public static final NoopNavigationState primary = new NoopNavigationState();
    public static final NoopNavigationState secondary = new NoopNavigationState();
}
