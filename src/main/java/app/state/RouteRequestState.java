package app.state;

/**
 * State of a reroute request: idle, fetching, fetched (with its router origin) or failed.
 */
public abstract class RouteRequestState {
}
