package app.reviews;

/**
 * A state of the route reviews list: one of the {@link ReviewEvent} markers or {@link ReviewsState}.
 */
public interface ReviewsMarker {
}
