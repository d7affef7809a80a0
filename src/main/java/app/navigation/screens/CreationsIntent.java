package app.navigation.screens;

/**
 * An action the creations screen asks for: refresh, open a route, start a creation.
 */
public interface CreationsIntent {
}
