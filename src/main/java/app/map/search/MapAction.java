package app.map.search;

/**
 * An action the explore screen sends to its view model: open a route (OpenDisplayRoute) or one of
 * the shared SimpleMapAction constants (retry, back pressed, clear selection, dismiss).
 */
public abstract class MapAction {
}
