package app.map3;

/**
 * The map scope handed to map content composables; {@link MapViewHolder} is the one that holds
 * the map view they draw on.
 */
public interface ImageRequest {
}
