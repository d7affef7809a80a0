/*
 * Four singleton review states with no fields (loading, empty, error and offline) that differ only
 * by identity.
 */
package app.reviews;

public final class ReviewEvent implements ReviewsMarker {
    public static final ReviewEvent LOADING = new ReviewEvent();
    public static final ReviewEvent EMPTY = new ReviewEvent();
    public static final ReviewEvent ERROR = new ReviewEvent();
    public static final ReviewEvent OFFLINE = new ReviewEvent();
}
