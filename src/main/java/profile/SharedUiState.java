package profile;

/**
 * State of the profile screen's content: idle, loading, loaded or failed.
 */
public abstract class SharedUiState {
}
