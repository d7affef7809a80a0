package app.preview;

/**
 * The review state a route card shows: a fixed kind (one of {@link ComposableKeys}) or the
 * review stats held by a {@link SourceHolder}.
 */
public interface ComposableKey {
}
