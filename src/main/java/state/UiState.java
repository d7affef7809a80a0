package state;

/**
 * State of an offline pack download: {@link ProgressState} while loading, {@link IdleState} when
 * done, {@link ErrorState} on failure.
 */
public abstract class UiState {
}
