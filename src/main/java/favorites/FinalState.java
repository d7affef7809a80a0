package favorites;

/**
 * A one-shot outcome of a click in the favourites list: open a route's detail (RouteDetail), its
 * summary (RouteSummary), or the overview (Overview).
 */
public interface FinalState {
}
