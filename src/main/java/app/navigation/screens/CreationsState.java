package app.navigation.screens;

/**
 * State of the creations list: a marker (idle, done, loading), the empty state or the creations shown.
 */
public interface CreationsState {
}
