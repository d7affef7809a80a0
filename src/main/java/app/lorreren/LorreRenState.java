package app.lorreren;

/**
 * State of the route sheet screen: {@link LorreRenLoadingState} while the sheet loads, then
 * {@link LorreRenLoadedState}.
 */
public abstract class LorreRenState {
}
