package app.navigation5;

/**
 * An event of the navigation screen, handled once by NavigationEventCollector.
 */
public interface NavigationEvent {
}
