package app.marker;

/**
 * Where the user stands on the way to a route's start; Step holds the three values and
 * DistanceCheckContinuation branches on them.
 */
public interface StepKind {
}
